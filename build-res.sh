#!/usr/bin/env bash
# Run by Maven at generate-sources: stages the sources that are in the build, unpacks the AAR dependencies
# into the class path, and builds R and the resource apk (for Robolectric) with aapt.
# $1: the build folder; $2: the files left out of the build (pom's build.excludes), paths from the project's root.
# src/main/java and stubs/ (the stand-ins) are staged together into $1/src-stage, which kotlinc and javac compile.
set -eo pipefail
T=$(mkdir -p "${1:-target}" && cd "${1:-target}" && pwd)
printf '%s\n' $2 > "$T/excludes.txt"
rm -rf "$T/src-stage" && mkdir -p "$T/src-stage"
for d in src/main/java stubs; do
  [ -d "$d" ] || continue
  (cd "$d" && find . -type f | sed "s|^\./|$d/|" | { grep -vxF -f "$T/excludes.txt" || true; } | sed "s|^$d/||" | tar -cf - -T -) | tar -xf - -C "$T/src-stage"
done
if [ ! -f "$T/aar/.done" ] || [ "$T/aar-files" -nt "$T/aar/.done" ]; then
  rm -rf "$T/aar" && mkdir -p "$T/aar"
  for f in "$T"/aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p "$T/aar/$n"; unzip -q -o "$f" -d "$T/aar/$n"; done
  mkdir -p "$T/classes" && (cd "$T/classes" && for j in ../aar/*/classes.jar ../aar/*/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' 2>/dev/null; done; true)
  touch "$T/aar/.done"
fi
S=""; P=""
for d in "$T"/aar/*; do
  [ -d "$d/res" ] && S="$S -S $d/res"
  [ -s "$d/R.txt" ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "com.fenronix.khb$P"
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
