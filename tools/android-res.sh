#!/usr/bin/env bash
# Run by maven-antrun-plugin (generate-sources) after maven-dependency-plugin copied every AAR to
# target/aars/. 1) AAR classes.jar + libs/*.jar -> target/classes (Maven puts no AAR on a class
# path); 2) Debian aapt over src/main/res + every AAR res/: R.java for the app, each library
# package and the app's own sub-packages that the code reads R from, and target/resources.ap_;
# 3) test_config.properties for Robolectric.
set -euo pipefail
base=$1 out=$2 pkg=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
gen=$out/generated-sources/aapt; cfg=$out/generated-test-resources/aapt/com/android/tools
mkdir -p "$out/classes" "$gen" "$cfg"; rm -rf "${gen:?}"/*
res=(-S "$base/src/main/res"); pkgs=(com.landetro.express.box com.landetro.express.fiscal com.landetro.express.view)
for aar in "$out"/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out/classes"; done
    if [ -d "$d/res" ]; then
      # aapt v1 rejects a format on a framework attr in <declare-styleable> (constraintlayout 2.x)
      # and knows ids only as <item type="id"> (lifecycle, savedstate)
      find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e \
        's/<attr\s+format="[^"]*"\s+name="(android:[^"]*)"\s*\/>/<attr name="$1"\/>/g;
         s/<attr\s+name="(android:[^"]*)"\s+format="[^"]*"\s*\/>/<attr name="$1"\/>/g;
         s/<id\s+name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g' {} +
      # aapt v1 does not see an id that a later layout declares (material 1.3)
      find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')")
done
extra=$(printf '%s\n' "${pkgs[@]}" | { grep -v -x -e "$pkg" -e '' || true; } | sort -u | paste -sd: -)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-crunch -M "$base/src/main/AndroidManifest.xml" \
  "${res[@]}" "${assets[@]}" -I "$fw" --extra-packages "$extra" -J "$gen" -F "$out/resources.ap_"
printf '%s\n' "android_merged_manifest=$base/src/main/AndroidManifest.xml" \
  "android_resource_apk=$out/resources.ap_" "android_custom_package=$pkg" > "$cfg/test_config.properties"
