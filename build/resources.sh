#!/usr/bin/env bash
# Run by the Maven build: unpacks the AARs' classes where javac and Robolectric see them, and runs
# Debian's aapt over the app's and the AARs' resources into a resources apk and the R classes.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$gen"

# Classes of the AARs the app uses go into target/classes, Robolectric's own ones into test-classes.
res=() packages=(com.dalmezo.network com.dalmezo.streetview)
for aar in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
  name=$(basename "$aar" .aar)
  out=$target/classes
  [[ $aar == */test-aars/* ]] && { [[ -f $target/aars/$name.aar ]] && continue; out=$target/test-classes; }
  dir=$target/aar/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*' >/dev/null
  done
  if [[ $out == "$target/classes" && -s $dir/R.txt && -d $dir/res ]]; then
    # API 29's aapt does not take the <id name="x"/> shorthand.
    find "$dir/res" -name 'values*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

assets=()
[[ -d $base/src/main/assets ]] && assets=(-A "$base/src/main/assets")
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$framework" -F "$target/resources.apk" -J "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
