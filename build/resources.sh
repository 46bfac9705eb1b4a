#!/usr/bin/env bash
# Build step run by pom.xml at generate-sources, with the build folder as its argument.
# - unpacks each AAR that dependency:copy-dependencies put in <build>/aars: its classes.jar into
#   <build>/classes (javac, kotlinc and the tests see them), its res/ for aapt;
# - runs Debian's aapt over src/main/res and every AAR's res: R.java for the app's package and each
#   AAR's package, and the resources APK that Robolectric loads;
# - writes com/android/tools/test_config.properties, which tells Robolectric where all that is.
set -euo pipefail
B=$(realpath -m "$1")
ROOT=$(pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/aar" "$B/generated-sources/r" "$B/test-classes/com/android/tools"

res_args=()
packages=""
for aar in "$B"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$B/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    # Debian's aapt predates the <id name=".."/> form: write it as <item type="id" .../>
    if [ -d "$dir/res/values" ]; then
      sed -i 's|<id name=|<item type="id" name=|' "$dir"/res/values/*.xml
    fi
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$B/classes"
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then
    packages="${packages:+$packages:}$pkg"
  fi
done

assets=()
if [ -d "$ROOT/src/main/assets" ]; then
  assets=(-A "$ROOT/src/main/assets")
fi

aapt package -f -m --auto-add-overlay \
  -J "$B/generated-sources/r" \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" "${assets[@]}" \
  -F "$B/resources.ap_" \
  --extra-packages "$packages"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_resources=$ROOT/src/main/res
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$B/resources.ap_
android_custom_package=com.known.general_science_mcq_in_english_offline_science_quiz
PROPS
