#!/usr/bin/env bash
# Run by the build (generate-sources), with the build folder as $1. Maven puts no AAR on a class
# path: each AAR that copy-dependencies left in $1/aar is unpacked, its classes go to the class
# path (the test-only androidx ones to the test classes), and aapt compiles the manifest and the
# resources into the R classes and the resource package that Robolectric reads.
set -euo pipefail
target=$1
rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
resources=()
mapfile -t aars < <(find "$target/aar" -name '*.aar' | sort)
for aar in "${aars[@]}"; do
    dir=$target/aar-unpacked/${aar#"$target/aar/"}
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    classes=$target/classes
    case $aar in */androidx/*) classes=$target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$classes" && jar xf "$jar"); fi
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then resources+=(-S "$dir/res"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.v7.recyclerview:android.support.coordinatorlayout
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=fenrodex.four
PROPERTIES
