#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path, makes R with Debian's aapt
# (the app's and one per library package) and writes the config that Robolectric reads.
set -euo pipefail
out=$1
cd "$(dirname "$0")"
x=$out/aar/x
rm -rf "$x" "$out/generated-sources/r"
mkdir -p "$x" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=()
pkgs=()
for aar in "$out"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  d=$x/$name
  unzip -qo "$aar" -d "$d"
  dest=$out/test-classes
  [ -f "$out/aar/main/$name.aar" ] && dest=$out/classes
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$dest"
  done
  [ "$dest" = "$out/classes" ] || continue
  if [ -d "$d/res" ]; then
    # aapt v1 reads no aapt2-era syntax: rewrite the unpacked copies
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
# Library code reads its own R: each library package gets an R whose nested classes extend the app's
rjava=$out/generated-sources/r/com/galrafen/nft/R.java
sed -i -e 's/public final class R/public class R/' -e 's/public static final class/public static class/' "$rjava"
kinds=$(grep -o 'public static class [a-z_]*' "$rjava" | awk '{print $4}')
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = com.galrafen.nft ] && continue
  dir=$out/generated-sources/r/${p//.//}
  mkdir -p "$dir"
  {
    echo "package $p;"
    echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends com.galrafen.nft.R.$k {}"; done
    echo "}"
  } > "$dir/R.java"
done
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.galrafen.nft
EOF
