#!/usr/bin/env bash
# Puts the AARs' classes on the class paths, builds the resource apk that Robolectric loads with
# Debian's aapt v1, writes R for the library packages the project does not ship, and checks every
# shipped R.java against the ids aapt gave (R_CHECK=warn only warns, R_CHECK=off skips).
# Usage: aapt-package.sh APP_PACKAGE [RES_DIR]
set -euo pipefail
cd "$(dirname "$0")/.."
APP_PACKAGE=$1
RES=${2:-src/main/res}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/aapt $T/generated-sources/aapt

unpack() { # aar-file class-dir
  local name dir
  name=$(basename "$1" .aar); dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2" 2>&1 | grep -v 'caution: excluded' || true
    done
    touch "$dir/.done"
  fi
}
main_aars=()
for a in $T/aar-files/main/*.aar; do [ -f "$a" ] && { unpack "$a" $T/classes; main_aars+=("$(basename "$a")"); }; done
for a in $T/aar-files/test/*.aar; do
  [ -f "$a" ] || continue
  [ -f "$T/aar-files/main/$(basename "$a")" ] && continue
  unpack "$a" $T/test-classes
done

# packages whose R.java the project ships
src_dirs=(src/main/java); [ -d stubs/java ] && src_dirs+=(stubs/java)
shipped=$(grep -rl --include=R.java '^public final class R' "${src_dirs[@]}" | xargs -r sed -n 's/^package \(.*\);/\1/p' | sort -u)
args=(); extra=()
for name in "${main_aars[@]}"; do
  dir=$T/aar/${name%.aar}
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ "$pkg" = "$APP_PACKAGE" ] || grep -qx "$pkg" <<<"$shipped" || extra+=("$pkg")
  fi
done
extra_list=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf $T/aapt/r-all; mkdir -p $T/aapt/r-all
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S "$RES" "${args[@]}" "${assets[@]}" -F $T/aapt/app.apk -J $T/aapt/r-all \
  ${extra_list:+--extra-packages "$extra_list"} --output-text-symbols $T/aapt
cp src/main/AndroidManifest.xml $T/aapt/AndroidManifest.xml

rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt
for pkg in "${extra[@]}"; do
  d=${pkg//./\/}
  mkdir -p "$T/generated-sources/aapt/$d"
  cp "$T/aapt/r-all/$d/R.java" "$T/generated-sources/aapt/$d/R.java"
done
[ "${R_CHECK:-on}" = off ] || java scripts/Resources.java check $T/aapt/R.txt "${R_CHECK:-on}"
