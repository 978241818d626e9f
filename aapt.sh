#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <build dir>/aars, puts their classes into <build dir>/classes,
# and makes R (com.talvotra, com.obtaria.framework and the libraries) and the resource APK with aapt.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")" && pwd)
exploded=$out/aar-exploded
gen=$out/generated-sources/aapt
mkdir -p "$exploded" "$gen" "$out/classes"
res_args=()
packages=com.obtaria.framework
for aar in "$out"/aars/*.aar; do
    dir=$exploded/$(basename "$aar" .aar)
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qqo "$jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/talvotra.ap_"
