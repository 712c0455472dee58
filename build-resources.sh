#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs in target/aar, puts their classes in target/classes
# and has Debian's aapt compile src/main/res with theirs into target/resources.ap_ and the R classes.
set -e
cd target
mkdir -p classes generated-sources/r
res=(); packages=()
for aar in aar/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  mkdir -p "$dir" && (cd "$dir" && jar xf ../$(basename "$aar"))
  [ -f "$dir/classes.jar" ] && (cd classes && jar xf "../$dir/classes.jar")
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -J generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
