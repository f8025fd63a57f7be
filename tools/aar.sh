#!/usr/bin/env bash
# Build step run by Maven (generate-sources): Maven puts no AAR on a class path, so this unpacks each AAR
# that the dependency lists name, puts its classes.jar and libs/*.jar into target/classes (test-only AARs
# into target/test-classes), then runs aapt once over the app's res and each AAR's res to make every R class
# and the binary resource apk (target/resources.ap_) that Robolectric reads.
# Usage: tools/aar.sh FRAMEWORK_RES_APK   (run from the project's root)
set -euo pipefail
framework=$1
target=target
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

paths() { grep -oE '/[^ ]+\.aar' "$1" || true; }
main=$(paths "$target/aars-main.txt")
test=$(paths "$target/aars-test.txt" | grep -vxF -f <(printf '%s\n' $main) || true)

res=()
packages=(com.pelvario.baselibrary com.pelvario.viewlibrary)
unpack() { # AAR, classes folder
  local aar=$1 out=$2 group name dir
  name=$(basename "$aar" .aar)
  group=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")" )
  dir=$aars/$group-$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  if [ ! -f "$out/.aar-$group-$name" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]
    done
    touch "$out/.aar-$group-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
}
for aar in $main; do unpack "$aar" "$target/classes"; done
for aar in $test; do unpack "$aar" "$target/test-classes"; done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$target/r-new" && mkdir -p "$target/r-new"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" "${assets[@]}" -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/r-new" -F "$target/resources.ap_"
# copy an R.java only when it changed, so that the build does not recompile everything each time
(cd "$target/r-new" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$target/r-new/$f" "$target/generated-sources/r/$f"; then
    mkdir -p "$(dirname "$target/generated-sources/r/$f")"
    cp "$target/r-new/$f" "$target/generated-sources/r/$f"
  fi
done
