#!/usr/bin/env bash
# Build step run by the pom at generate-sources: unpacks the AARs that Maven copied to target/aar (their
# classes go onto the class path through target/classes, their res/ to aapt), then lets Debian's aapt make
# R for the app and each library package, and the resource APK that Robolectric loads.
set -euo pipefail
T=${1:-target}
cd "$(dirname "$0")/.."
X=$T/aar-x; G=$T/generated-sources/r
mkdir -p "$X" "$T/classes" "$G" "$T/test-classes/com/android/tools"
res=(); pkgs=()
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar); d=$X/$n
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  fi
  # androidx AARs bring only classes here (their resources duplicate the support library's), but for
  # WorkManager's own settings (androidx.work.R.bool)
  case $n in androidx.work.*) ;; androidx.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
pkgs+=(com.evrilix.collect.materialcamera)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p src/main/res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$G" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
abs=$(pwd); case $T in /*) ap=$T ;; *) ap=$abs/$T ;; esac
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_resource_apk=$ap/resources.ap_
android_custom_package=com.evrilix.collect.plus
P
