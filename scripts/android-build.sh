#!/usr/bin/env bash
# Maven glue for an old-style (android.support) app, run by exec-maven-plugin in generate-sources.
#   $1 = project basedir. Reads target/aars.txt and target/aars-test.txt, written just before by
#   maven-dependency-plugin:build-classpath (includeTypes=aar): the .aar paths in Maven's order, ':'-separated.
# 1. unzips every AAR into target/aar/<last group segment>.<artifactId>-<version>/
# 2. unzips its classes.jar (and libs/*.jar) into target/classes (test-scope AARs: target/test-classes),
#    the one place both javac's and surefire's class paths already include
# 3. runs Debian's aapt over src/main/res + every AAR's res/: R.java for the app package and for every
#    library package (--extra-packages), and target/resources.ap_ (resources.arsc + binary manifest +
#    compiled res + assets) for Robolectric's binary resource mode
set -euo pipefail
base=$(cd "$1" && pwd)
target=$base/target
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}
command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

# unpack LIST CLASSES_DIR -> prints the unpacked AAR dirs, in list order, to stdout
unpack() {
  local list=$1 classes=$2 aar name dir jar
  mkdir -p "$classes"
  [ -f "$list" ] || return 0
  while IFS= read -r aar || [ -n "$aar" ]; do   # last entry has no newline
    [ -n "$aar" ] || continue
    # <last group segment>.<artifactId>-<version>: core.runtime-1.1.1 and lifecycle.runtime-1.1.1 differ
    name=$(echo "$aar" | awk -F/ '{print $(NF-3) "." $(NF-2) "-" $(NF-1)}')
    dir=$target/aar/$name
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      touch "$dir/.unpacked"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    echo "$dir"
  done < <(tr ':' '\n' < "$list")   # build-classpath writes one line, ':'-separated
}

unpack "$target/aars.txt" "$target/classes" > "$target/aar-dirs.txt"
unpack "$target/aars-test.txt" "$target/test-classes" >/dev/null
mapfile -t main_aars < "$target/aar-dirs.txt"

res_args=(-S "$base/src/main/res")
pkgs=()
for dir in "${main_aars[@]}"; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  # an R class for each library package whose AAR has resources (R.txt not empty), as Gradle does
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets_args=()
[ -d "$base/src/main/assets" ] && assets_args=(-A "$base/src/main/assets")

# skip aapt when nothing changed, so javac can skip too (R.java keeps its timestamp)
sig=$({ printf '%s\n' "${res_args[@]}" "${assets_args[@]}" "$extra"
        find "$base/src/main/AndroidManifest.xml" "$base/src/main/res" "${assets_args[@]:1}" -type f -printf '%p %T@ %s\n' | sort
      } | md5sum)
if [ -f "$target/resources.ap_" ] && [ "$(cat "$target/aapt.sig" 2>/dev/null)" = "$sig" ]; then
  echo "aapt: resources up to date"; exit 0
fi

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
set -x
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" "${assets_args[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
{ set +x; } 2>/dev/null
# src/main/java holds the app's own Manifest class; aapt's copy would clash with it
rm -f "$target/generated-sources/r/com/dorrerex/guanzhi/Manifest.java"
echo "$sig" > "$target/aapt.sig"
