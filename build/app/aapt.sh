#!/bin/bash
# Runs aapt over the app's res and every AAR's res: R for cn.selnoza.rzrb, android.support.v4 and the AAR
# packages into $2/generated-sources/r, the resources into $2/resources.ap_, and the test_config.properties
# that points Robolectric at them.  $1 = the repository root, $2 = this module's target folder.
set -e
root=$1 t=$2 aars=$root/build/aars/target
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(-S "$root/src/main/res")
while read -r d; do res+=(-S "$d"); done < "$aars/aar-res-dirs.txt"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(cat "$aars/aar-packages.txt"):android.support.v4"
# the project holds its own Manifest.java (the custom permissions)
rm -f "$t/generated-sources/r/cn/selnoza/rzrb/Manifest.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=cn.selnoza.rzrb
END
