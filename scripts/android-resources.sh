#!/usr/bin/env bash
# Unpacks the AARs Maven copied into target/aar-files (classes onto the class path) and runs aapt:
# R for the app and every AAR package, and the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
unpack() { # $1 = aar folder, $2 = classes dir
  mkdir -p "$2"
  for aar in "$T/aar-files/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar/$1/$(basename "$aar" .aar)"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      (cd "$d" && jar xf "$(cd - >/dev/null; realpath "$aar")")
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] && (cd "$2" && jar xf "$(cd - >/dev/null; realpath "$j")")
      done
      touch "$d"
    fi
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

res=(-S src/main/res)
pkgs=()
for d in "$T"/aar/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p "$T/generated-sources/r" "$T/apk"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/apk/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
