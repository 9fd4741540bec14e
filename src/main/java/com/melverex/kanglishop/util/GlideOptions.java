package com.melverex.kanglishop.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type GlideRequests keeps; it adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions {
}
