#!/usr/bin/env bash
# Links the app's res with the res of every unpacked AAR (target/aar/<scope>/<artifact>/res)
# using Debian's aapt (v1) against Debian's framework-res.apk (API 29), and writes:
#  - target/generated-sources/aapt/**/R.java  (app package + every library package with an R.txt)
#  - target/resources.ap_                     (binary resources + manifest, read by Robolectric)
#  - target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=${1:?basedir}
TARGET=${2:?build dir}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
GEN=$TARGET/generated-sources/aapt
APK=$TARGET/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# unzip each AAR into a folder named like it (without .aar)
for aar in "$TARGET"/aar/*/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    if command -v unzip >/dev/null; then unzip -q -o "$aar" -d "$dir"; else (cd "$dir" && jar xf "$aar"); fi
  fi
done

res_args=(-S "$APP_RES")
pkgs=()
# test-scope AARs (androidx.test:monitor, espresso-idling-resource) have no res; include all scopes anyway
for dir in "$TARGET"/aar/*/*/; do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then
    pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/test-classes/com/android/tools" "$TARGET/assets"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -A "$TARGET/assets" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$APK"
{ set +x; } 2>/dev/null

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_merged_assets=$TARGET/assets
android_custom_package=com.norretia.myapplist.free
PROPS
