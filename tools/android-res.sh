#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied to target/aars and target/test-aars into what
# javac/kotlinc and Robolectric need:
#   1. classes.jar (+ libs/*.jar) of each AAR   -> target/classes (test-only AARs -> target/test-classes)
#   2. the app's res/ + every AAR's res/         -> aapt v1 -> target/generated-sources/r/**/R.java
#                                                             target/resources.ap_ (binary resources)
#   3. com/android/tools/test_config.properties  -> target/test-classes (tells Robolectric where 2. is)
#   React Native (<= 0.70) ships its AAR as a small Maven repository inside the npm package (android/):
#   `npm pack` fetches the tarball (npm's cache keeps it) and its AAR joins the others in target/aars.
#   React Native community modules come as Java sources in their npm packages (android/src/main/java,
#   android/lib/src/main/java): `npm pack` fetches each and its sources go to
#   target/generated-sources/rn-community (a source root in pom.xml).
# Usage: tools/android-res.sh <basedir> <extra R packages, ':'-separated> <react-native version> [<npm name@version> ...]
set -euo pipefail

BASE=$(cd "$1" && pwd)
APP_R_PACKAGES="${2:-}"
RN_VERSION="${3:-}"
T="$BASE/target"
AAPT="${AAPT:-aapt}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
APP_ASSETS="$BASE/src/main/assets"
R_DIR="$T/generated-sources/r"
APK="$T/resources.ap_"

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# 0. maven-dependency-plugin copied the AARs to target/aars/*.aar and target/test-aars/*.aar: unzip each
#    into a folder of its own (skipped when the folder is newer than the .aar).
unpack_aars() { # <dir>
  local a d
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
      sanitize_res "$d/res"
    fi
  done
}
# AAR res/ is written for aapt2; two constructs that aapt v1 rejects have exact aapt v1 equivalents:
#   <id name="x"/>                              (savedstate 1.1, lifecycle 2.6)  -> <item type="id" name="x"/>
#   <attr format="dimension" name="android:y"/> (constraintlayout 2.1)           -> <attr name="android:y"/>
# and in layouts a reference to an id declared further down (aapt2 allows it) gets aapt v1's "@+id/" form.
sanitize_res() { # <res-dir>
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  find "$1" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}
fetch_react_native() { # <version>
  local aar="$T/aars/com.facebook.react.react-native.aar" tmp
  [ -n "$1" ] && [ ! -f "$aar" ] || return 0
  tmp=$(mktemp -d)
  ( cd "$tmp" && npm pack --silent "react-native@$1" >/dev/null )
  tar xzf "$tmp/react-native-$1.tgz" -C "$tmp" "package/android/com/facebook/react/react-native/$1/react-native-$1.aar"
  mkdir -p "$T/aars"; mv "$tmp/package/android/com/facebook/react/react-native/$1/react-native-$1.aar" "$aar"
  rm -rf "$tmp"
}
fetch_react_native "$RN_VERSION"
fetch_rn_community_sources() { # <npm name@version> ...
  local out="$T/generated-sources/rn-community" tmp p tgz
  [ $# -gt 0 ] && [ ! -d "$out" ] || return 0
  tmp=$(mktemp -d)
  for p in "$@"; do
    tgz=$(cd "$tmp" && npm pack --silent "$p")
    mkdir -p "$tmp/x" && tar xzf "$tmp/$tgz" -C "$tmp/x"
    for d in "$tmp/x/package/android/src/main/java" "$tmp/x/package/android/lib/src/main/java"; do
      [ -d "$d" ] && mkdir -p "$out.tmp" && cp -r "$d/." "$out.tmp/"
    done
    rm -rf "$tmp/x"
  done
  mv "$out.tmp" "$out"; rm -rf "$tmp"
}
fetch_rn_community_sources "${@:4}"
unpack_aars "$T/aars"
unpack_aars "$T/test-aars"

# 1. AAR classes. (-o: a second run just overwrites; the app's own classes are compiled later and win.)
extract_classes() { # <unpacked-aars-dir> <dest>
  local src=$1 dst=$2 d j
  mkdir -p "$dst"
  [ -d "$src" ] || return 0
  for d in "$src"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d "$dst"
    done
  done
  rm -rf "$dst/META-INF/MANIFEST.MF" "$dst/module-info.class" "$dst/META-INF/versions"
}
extract_classes "$T/aars" "$T/classes"
extract_classes "$T/test-aars" "$T/test-classes"

# 2. resources. The app's res/ comes first: with several -S, aapt v1 lets the leftmost win.
res_args=(-S "$APP_RES")
lib_packages=()
for d in "$T"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # an AAR whose R.txt is not empty has classes that use <its package>.R
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && lib_packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' ${APP_R_PACKAGES//:/ } "${lib_packages[@]}" | sort -u | paste -sd: -)

asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

rm -rf "$R_DIR" && mkdir -p "$R_DIR"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$R_DIR" --extra-packages "$extra" \
  --output-text-symbols "$T" \
  -F "$APK"

# 3. Robolectric's "build system API" file (what AGP writes for includeAndroidResources = true).
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EOF
echo "android-res.sh: R for $(echo "$extra" | tr ':' '\n' | wc -l) extra packages, $(( ${#res_args[@]} / 2 )) res dirs -> $APK"
