#!/usr/bin/env bash
# The Android part of the build, run by exec-maven-plugin in generate-sources:
#   android-prepare.sh <project dir> <aar dir> <classes dir> <R.java dir> <resource apk> <jar tool>
# 1. unpacks every <aar dir>/*.aar (copied there by maven-dependency-plugin) into <aar dir>/<name>/
# 2. unzips each AAR's classes.jar and libs/*.jar into <classes dir> (target/classes), which Maven puts
#    on the compile and the test class path
# 3. runs Debian's aapt over src/main/res and every AAR's res/: R.java for the app package and for each
#    AAR package that has resource symbols (--extra-packages: one table, so the ids agree) and the
#    resource apk (resources.arsc + binary manifest + compiled res/) that Robolectric loads.
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
base=$1 aars=$2 classes=$3 gen=$4 apk=$5 jar=$6
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip <archive> <dir>: Info-ZIP's unzip when installed (fast), else the JDK's jar tool
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$jar" xf "$1"); fi; }

# 1 + 2, for each AAR that is new or changed
mkdir -p "$classes"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unz "$aar" "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" "$classes"; fi
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    touch "$dir/.unpacked"
  fi
done

# 3. skipped when R.java and the apk are newer than every input
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "$manifest" "$base/src/main/res" "$base/src/main/assets" \
     "$aars" -newer "$apk" -print -quit 2>/dev/null)" ]; then
  exit 0
fi
# -S order = priority: the app first, then the AARs (alphabetical; all overlays: --auto-add-overlay)
res_args=(-S "$base/src/main/res")
packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  # an AAR's code reads R.<type>.<name> of its own package; R.txt lists the symbols it needs
  if [ -s "$dir/R.txt" ] || [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

rm -rf "$gen"
mkdir -p "$gen" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$gen" -F "$apk"
echo "aapt: R for the app + $(echo "$extra" | tr ':' '\n' | wc -l) AAR packages -> $gen; resources -> $apk"
