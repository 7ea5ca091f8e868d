#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied, puts their
# classes on the classpath (the app's into target/classes, Robolectric's own into target/test-classes),
# makes R with Debian's aapt from src/main/res and the libraries' res, and tells Robolectric where the
# manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD/target

unpack() { # $1: folder of .aar files, $2: classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$2" && jar xf "$jar")
    done
  done
  rm -rf "$2/META-INF"
}
unpack "$top/aar" "$top/classes"
unpack "$top/test-aar" "$top/test-classes"

res=(-S src/main/res)
packages=()
for dir in "$top"/aar/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$top/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$top/generated-sources/r" -F "$top/resources.ap_"

mkdir -p "$top/test-classes/com/android/tools"
cat > "$top/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$top/resources.ap_
android_custom_package=com.att.free.vpn.unblock
EOF
