#!/usr/bin/env bash
# Does the Android part of the build that Gradle would: unpacks the AARs that Maven copied to target/aar
# (their classes into target/classes), then makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd target
rm -rf aar-x generated-sources/r && mkdir -p aar-x classes generated-sources/r
res=() packages=()
for aar in aar/*.aar; do
    dir=aar-x/$(basename "$aar" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "../../$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd classes && jar xf "../$jar")
    done
    # The old support libraries define attributes that androidx redefines in other formats: their
    # classes are kept (ARouter starts activities through ActivityCompat, which reads no resource).
    if [ -d "$dir/res" ] && [[ $aar != aar/com.android.support.* ]]; then
        # aapt v1 reads no <id name=""/>, and Debian's framework-res has no android:lStar
        find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g; /android:lStar/d' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
# androidx.core reads the dropped attribute's index under its framework name
sed -i -E 's/^( *public static final int ColorStateListItem_)lStar=(.*)$/&\n\1android_lStar=\2/' \
    generated-sources/r/androidx/core/R.java
