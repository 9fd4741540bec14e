#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack the AARs' classes, make R with aapt, point Robolectric at the result.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
rm -rf $T/aar-x && mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r
pkgs=() ; res=()
for scope in compile test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    x=$T/aar-x/$scope/$(basename "$aar" .aar); mkdir -p "$x"
    unzip -q -o "$aar" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -e "$j" ] && { unzip -qq -o "$j" -d $dest 2>/dev/null || true; }
    done
    if [ $scope = compile ]; then
      p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      pkgs+=("$p")
      [ -d "$x/res" ] && res+=(-S "$x/res")
    fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/app.ap_
mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$(pwd)/$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
