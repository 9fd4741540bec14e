/*
 * Forwards Glide's startup hooks to one GlideUtils instance, so option setup, component
 * registration and the manifest-parsing flag are all decided there. No module classes are
 * excluded. The request manager factory makes each RequestManager a GlideRequests, so the request
 * managers Glide hands out have that type.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.melverex.kanglishop.util.GlideRequests;
import com.melverex.kanglishop.util.GlideUtils;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of Glide's annotation processor output. Glide 4.8.0 finds it by name
 * and calls the no-argument constructor.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once per instance; every forwarding method calls this same object, so any state
     * GlideUtils keeps is shared across the three hooks.
     */
    private final GlideUtils appGlideModule;

    public GeneratedAppGlideModuleImpl() {
        appGlideModule = new GlideUtils();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no module class is filtered out.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each build call creates a new GlideRequests and passes Glide's four arguments through
        // unchanged.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
