# Builds the app and starts MainActivity under Robolectric through its test.
set -e
command -v aapt2 || { apt-get update; apt-get install -y aapt; }
npm ci
B=target C=node_modules/@capacitor/android/capacitor/src/main
rm -rf $B; mkdir -p $B/classes/com/android/tools
mvn -q dependency:copy-dependencies -DoutputDirectory=$B/lib
for a in $B/lib/*.aar; do
  d=${a%.aar}; unzip -q $a -d $d; CP=$CP:$d/classes.jar
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
for r in $B/lib/*/res $C/res src/main/res; do
  aapt2 compile --dir $r -o $B/$((++n)).zip; R="$R -R $B/$n.zip"
done
aapt2 link -o $B/app.apk -I $B/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  $R -A src/main/assets -A $C/assets --java $B --custom-package com.getcapacitor.android --extra-packages ${P#:}
printf "android_resource_apk=$PWD/$B/app.apk\nandroid_merged_manifest=$PWD/src/main/AndroidManifest.xml" > $B/classes/com/android/tools/test_config.properties
CP="$B/classes:$B/lib/*$CP"
javac -d $B/classes -cp "$CP" $(find src $C/java $B -name '*.java')
java -cp "$CP" org.junit.runner.JUnitCore com.melnoren.app.MainActivityTest
