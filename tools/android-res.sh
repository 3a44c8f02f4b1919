#!/usr/bin/env bash
# Unpacks the AARs Maven resolved, makes their res readable by Debian's aapt v1, runs aapt over the app's and the
# AARs' resources (R for com.qpg.distributor, com.example.runfastpeisong, org.litepal and every library package,
# with the same ids) and packs the resources Robolectric reads. Called by Maven in generate-sources.
# Usage: android-res.sh BUILD_DIR
set -euo pipefail
cd "$(dirname "$0")/.."
out=$1
aars=$out/aars.txt
stamp=$out/android-res.stamp
hash=$( { cat "$aars"; cat src/main/AndroidManifest.xml; find src/main/res src/main/assets -type f 2>/dev/null | sort | xargs cat; cat "$0"; } | sha1sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$hash" ] && [ -f "$out/resources.ap_" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r"
res_args=(-S src/main/res); asset_args=(); pkgs=()
[ -d src/main/assets ] && asset_args+=(-A src/main/assets)
n=0
IFS=: read -r -a list < "$aars" || true
for aar in "${list[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n + 1)); d=$out/aar/$(printf %03d $n)-$(basename "$aar" .aar)
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out/classes" -x 'META-INF/MANIFEST.MF'; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 can't read some aapt2-era syntax: rewrite the unpacked copies only
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g; s#(<attr) format="[^"]*"([^>]*name="android:)#\1\2#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages com.example.runfastpeisong -F "$out/resources.ap_"
# every other package reads the app's R through subclasses: a static field resolves through its superclass
kinds=$(sed -n 's/^    public static final class \([a-z_]*\) {/\1/p' "$out/generated-sources/r/com/qpg/distributor/R.java")
sed -i 's/^    public static final class /    public static class /' "$out/generated-sources/r/com/qpg/distributor/R.java"
for pkg in org.litepal $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  case $pkg in com.qpg.distributor|com.example.runfastpeisong) continue;; esac
  dir=$out/generated-sources/r/${pkg//.//}; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "  public static class $k extends com.qpg.distributor.R.$k {}"; done
    echo "}"; } > "$dir/R.java"
done
echo "$hash" > "$stamp"
echo "android-res: $n AARs, R for ${#pkgs[@]} library packages"
