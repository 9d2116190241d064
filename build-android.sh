#!/usr/bin/env bash
# Android resource + AAR step for a Maven-only build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied every
# AAR dependency into target/aar-files/; unpacks each into target/aars/<artifactId>-<version>/.
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping it into target/classes
#  2. runs Debian's aapt once over the app's res/ plus every AAR's res/ (as overlays) to make
#     - R.java for the app package and for every library package (--extra-packages)
#     - target/resources.ap_ (binary resources.arsc + compiled XML + assets) that Robolectric loads
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
BASE=$(cd "$(dirname "$0")" && pwd)
TARGET=${1:-$BASE/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$TARGET/aars
GEN=$TARGET/generated-sources/r
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$AARS"; mkdir -p "$GEN" "$TARGET/classes" "$AARS"
for f in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$AARS/$n"; unzip -qo "$f" -d "$AARS/$n"
done
# The app's res/ is copied too, so that the same rewrites apply to it (aapt2-style sources stay as they are).
rm -rf "$TARGET/app-res"; cp -r "$BASE/src/main/res" "$TARGET/app-res"
# AARs are built with aapt2; rewrite the few aapt2-only spellings in their values so aapt (v1) takes them:
#  <id name="x"/>                         -> <item type="id" name="x"/>
#  <attr format="float" name="android:x"/> -> <attr name="android:x"/>  (re-declaring a framework attr's format)
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"( */?>)#<item type="id" name="\1"\2#g' \
  -e 's#</id>#</item>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
#  aapt2 takes "@id/x" before x is declared; aapt wants "@+id/x" there: write every "@id/ as "@+id/
find "$AARS"/*/res "$TARGET/app-res" -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# Resource precedence: the first -S wins. App first, then libraries that override others, then the rest.
PRIORITY="material appcompat"   # artifactId prefixes that go before the other libraries
ordered=()
for p in $PRIORITY; do for d in "$AARS"/$p-*/; do [ -d "$d" ] && ordered+=("${d%/}"); done; done
for d in "$AARS"/*/; do
  d=${d%/}; skip=
  for o in "${ordered[@]}"; do [ "$o" = "$d" ] && skip=1; done
  [ -z "$skip" ] && ordered+=("$d")
done

res_args=(-S "$TARGET/app-res")
pkgs=()
for d in "${ordered[@]}"; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$TARGET/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$TARGET/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$TARGET/resources.ap_"
