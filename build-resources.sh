#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks each aar in target/aars, puts its classes in
# target/classes and compiles the app's and the libraries' resources with aapt into
# target/resources.ap_, with the libraries' R classes in target/r.
set -euo pipefail
cd target
mkdir -p classes r
res=() packages=()
for aar in aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d classes
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects <id name="x"/>; it takes <item type="id" name="x"/>.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$extra" -J r -F resources.ap_
# The hand-kept src/main/java/.../R.java stays the app's R.
rm -f r/com/draviren/pakistani_milli_naghmay/R.java
