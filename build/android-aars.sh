#!/usr/bin/env bash
# Android build steps Maven has no plugin for. Reads target/aars.txt (':'-separated .aar paths,
# written by dependency:build-classpath, dependents before dependencies).
#   android-aars.sh classes TARGET
#       unzip each AAR's classes.jar + libs/*.jar into TARGET/classes
#   android-aars.sh res TARGET APP_PACKAGE FRAMEWORK_RES_APK
#       aapt (v1) links ../src/main/res + every AAR's res/ ->
#         TARGET/generated-sources/r   R.java for APP_PACKAGE and every library package
#         TARGET/android/resources.ap_ + AndroidManifest.xml + assets/
#         TARGET/test-classes/com/android/tools/test_config.properties (read by Robolectric)
#       and un-shades the kotlin-parcelize compiler plugin for kotlin-maven-plugin (see UnshadeJar.java)
set -euo pipefail
MODE=$1 T=$(mkdir -p "$2" && cd "$2" && pwd)
SRCMAIN=${5:-$(cd "$T/.." && pwd)/src/main}
ROOT=$(cd "$(dirname "$0")" && pwd)
AARS=$T/aars
mkdir -p "$AARS"
mapfile -t LIST < <(tr ':' '\n' < "$T/aars.txt" | sed '/^$/d')

unpack() {  # $1 = .aar -> $AARS/<name>/ (once), patched for aapt v1
  local d=$AARS/$(basename "$1" .aar)
  [ -f "$d/.done" ] && return 0
  rm -rf "$d"; mkdir -p "$d"; unzip -qq -o "$1" -d "$d"
  if [ -d "$d/res" ]; then
    # aapt2-only syntax that aapt v1 rejects: <id name=".."/>, format= on an android: attr,
    # and forward references to ids written @id/ instead of @+id/
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' \
      -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d/.done"
}

if [ "$MODE" = classes ]; then
  mkdir -p "$T/classes"
  for a in "${LIST[@]}"; do
    unpack "$a"; d=$AARS/$(basename "$a" .aar)
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # keep META-INF/*.kotlin_module (kotlinc needs them for top-level functions); 11 = nothing excluded
      unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
    done
  done
  # libraries built against the old support library: rewrite their references to AndroidX
  java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED \
       --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED \
       "$ROOT/tools/Jetify.java" "$T/classes/com/scwang" "$T/classes/com/mixpanel"
  echo "android-aars.sh: classes of ${#LIST[@]} AARs -> $T/classes"
  exit 0
fi

PKG=$3 FRAMEWORK=$4
OUT=$T/android GEN=$T/generated-sources/r
mkdir -p "$OUT/assets" "$GEN" "$T/test-classes/com/android/tools"

PZ=$T/kotlin-plugins/kotlin-parcelize-compiler.jar
if [ -f "$PZ" ] && [ ! -f "$T/kotlin-plugins/parcelize-unshaded.jar" ]; then
  java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED \
       --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED \
       "$ROOT/tools/UnshadeJar.java" "$PZ" "$T/kotlin-plugins/parcelize-unshaded.jar"
fi

RES_ARGS=(-S "$SRCMAIN/res")   # first -S wins on conflicts: app, then libraries in graph order
PKGS=()
for a in "${LIST[@]}"; do
  unpack "$a"; d=$AARS/$(basename "$a" .aar)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done
cp "$SRCMAIN/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
[ -d "$SRCMAIN/assets" ] && cp -r "$SRCMAIN/assets/." "$OUT/assets/"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$OUT/assets" \
  -I "$FRAMEWORK" --custom-package "$PKG" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-aars.sh: R.java for $PKG + $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) library packages; $((${#RES_ARGS[@]} / 2)) res dirs linked"
