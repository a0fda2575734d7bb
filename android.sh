#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources): unpacks the AARs that the dependency plugin
# listed, puts their classes on the class path, and runs Debian's aapt over the app's res and the
# libraries' res: it writes the R classes and the resource package that Robolectric loads.
set -euo pipefail
shopt -s inherit_errexit
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/classes" "$T/test-classes" "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/generated-sources/r"

# Unpacks one AAR into target/aar/<name> and copies its classes into the given folder.
unpack() {
  local aar=$1 into=$2 dir
  dir="$T/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # unzip exits 11 when a jar has no META-INF to leave out.
    [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$into" -x 'META-INF/*' 2> /dev/null || [ $? -eq 11 ]
  done
  echo "$dir"
}

split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }

RES_ARGS=()
PACKAGES=()
for aar in $(split "$T/aar-main.txt"); do
  dir=$(unpack "$aar" "$T/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 refuses newer forms: <id name=".."/>, android: attrs with a format in a styleable,
    # and forward @id/ references in layouts.
    find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
    find "$dir/res" -name '*.xml' -path '*layout*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    RES_ARGS+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
done

for aar in $(split "$T/aar-test.txt"); do
  grep -qF "$aar" "$T/aar-main.txt" || unpack "$aar" "$T/test-classes" > /dev/null
done

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES_ARGS[@]}" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/app.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.peldato.iget
EOF
