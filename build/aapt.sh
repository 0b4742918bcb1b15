#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (their classes into target/classes, their res/ for aapt),
# then runs Debian's aapt to make R for the app and for each library package.
set -e
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes $t/generated-sources/aapt
res=()
packages=()
for aar in $(tr ':' ' ' < $t/aars.txt); do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qqo "$dir/classes.jar" -x 'META-INF/*' -d $t/classes
    fi
    if [ -d "$dir/res" ]; then
        # aapt v1 knows no <id name="x"/> in values
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/aapt \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/cashpayment.ap_
