#!/usr/bin/env bash
# Links the app's res/ with the unpacked AARs' res/ through Debian's aapt: writes R for the app and for each
# library package with resources, and the resources .ap_ that Robolectric reads; puts each AAR's classes.jar
# into the class folders (test-only AARs into test-classes).
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes"
res_args=(); packages=()
for file in "$target"/aar/*.aar; do
  name=$(basename "$file" .aar); aar=$target/aar/$name
  [ -d "$aar" ] || { mkdir -p "$aar" && (cd "$aar" && unzip -qo "$file"); }
  dest=$target/classes
  case $name in androidx.test.*) dest=$target/test-classes ;; esac
  [ -f "$aar/classes.jar" ] && (cd "$dest" && unzip -qo "$aar/classes.jar")
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && (cd "$dest" && unzip -qo "$jar"); done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.aw.citycommunity
PROPS
