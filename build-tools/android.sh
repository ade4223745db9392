#!/usr/bin/env bash
# AARs, resources and sources for the Maven-only Android build; run by antrun (generate-sources) as
#   android.sh BASEDIR BUILD_DIR MAVEN_HOME LOCAL_REPO OFFLINE JAVA_HOME
# Writes BUILD_DIR/src (src/main/java and stubs/, less build-pending.txt) and BUILD_DIR/android/:
# resources.ap_ (for Robolectric), r.jar (all R), main.cp/test.cp/test.csv.
set -euo pipefail
BASE=$1; OUT=$2/android; MVN=$3/bin/mvn; REPO=$4; OFFLINE=$5; JDK=$6
FW=/usr/share/android-framework-res/framework-res.apk
DEPS=$BASE/android-deps.txt; RES=$BASE/src/main/res; MANIFEST=$BASE/src/main/AndroidManifest.xml

# Sources: every file of src/main/java and stubs/ but those build-pending.txt lists.
rm -rf $2/src; mkdir -p $2/src
cp -r $BASE/src/main/java/. $2/src/
[ -d $BASE/stubs ] && cp -r $BASE/stubs/. $2/src/
{ grep -v "^\s*\(#\|$\)" $BASE/build-pending.txt 2>/dev/null || true; } | sed "s#^src/main/java/##" | (cd $2/src && xargs -r rm -f)

# 0. Debian's aapt v1 + framework-res.apk (a new machine lacks them).
if ! command -v aapt >/dev/null || [ ! -f $FW ] || ! command -v unzip >/dev/null || ! command -v zip >/dev/null; then
  echo "[android.sh] apt-get install aapt android-framework-res unzip zip" >&2
  (apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip zip) >/dev/null
fi
STAMP=$OUT/.stamp   # skip when no input changed
if [ -f $STAMP ] && [ -z "$(find $DEPS $MANIFEST $RES $(ls -d $BASE/src/main/assets 2>/dev/null) "$0" \
      -newer $STAMP -print -quit)" ]; then :; else
rm -rf $OUT; mkdir -p $OUT/gen $OUT/assets

# 1. Fetch android-deps.txt with a throw-away POM in which every dependency excludes *:* (androidx POMs
#    name AARs without <type>aar</type> and pin strict ranges, so transitive resolution fails).
{ echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local</groupId><artifactId>android-deps</artifactId><version>0</version><dependencies>'
  scope=compile
  grep -v '^\s*\(#\|$\)' $DEPS | while read -r line; do
    if [ "$line" = "[test]" ]; then scope=test; continue; fi
    IFS=: read -r g as v t <<<"$line"
    for a in ${as//,/ }; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-aar}</type>"
      echo "<scope>$scope</scope><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
  done
  echo '</dependencies></project>'; } > $OUT/deps-pom.xml
"$MVN" -q -B $([ "$OFFLINE" = true ] && echo -o) -Dmaven.repo.local="$REPO" -f $OUT/deps-pom.xml \
  org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -DoutputDirectory=$OUT/deps \
  -Dmdep.useSubDirectoryPerScope=true -Dmdep.prependGroupId=true > $OUT/fetch.log 2>&1 || { cat $OUT/fetch.log >&2; exit 1; }

# 2. Unpack the AARs; class path = their classes.jar + libs/*.jar + the plain jars.
: > $OUT/main.list; : > $OUT/test.list
for scope in compile test; do
  list=$OUT/main.list; [ $scope = test ] && list=$OUT/test.list
  for f in $OUT/deps/$scope/*; do
    case $f in
      *.aar) d=$OUT/aar/$scope/$(basename $f .aar); mkdir -p $d; unzip -qo $f -d $d
             [ -f $d/classes.jar ] && echo $d/classes.jar >> $list; ls $d/libs/*.jar 2>/dev/null >> $list || true ;;
      *.jar) echo $f >> $list ;;
    esac
  done
done

# 3. Copy the app's and the AARs' res/ (and assets/), rewritten for aapt v1, which predates AAPT2-era
#    syntax and knows only the framework it links against (framework-res.apk: API 29 on Debian 12).
API=$(( $(aapt dump xmltree $FW AndroidManifest.xml | sed -n 's/.*android:versionCode.*)\(0x[0-9a-f]*\)$/\1/p') + 0 ))
[ $API -gt 0 ] || API=29
mkdir -p $OUT/res/0-app; cp -r $RES/. $OUT/res/0-app/; SRES=(-S $OUT/res/0-app)
[ -d $BASE/src/main/assets ] && cp -r $BASE/src/main/assets/. $OUT/assets/
for d in $OUT/aar/compile/*/; do
  [ -d $d/assets ] && cp -rn $d/assets/. $OUT/assets/
  [ -d $d/res ] || continue
  r=$OUT/res/$(basename $d); mkdir -p $r; cp -r $d/res/. $r/; SRES+=(-S $r)
done
#  a) drop -vNN variants above the framework's API (they use newer framework resources)
for d in $OUT/res/*/*-v[0-9]*; do
  v=${d##*-v}; if [ "$v" -gt $API ] 2>/dev/null; then echo ${d#$OUT/res/} >> $OUT/dropped-dirs.txt; rm -rf $d; fi
done
#  b) <id name=".."/> -> <item type="id" ../>; forward @id/x -> @+id/x; <dimen>30%</dimen> -> <item
#     type="dimen">; no format= on android: attrs (aapt v1: "already defined")
find $OUT/res -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#="@id/#="@+id/#g' -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
#  c) <macro name="m">value</macro> (material 1.12): inline every @macro/m, drop the definitions
{ grep -rhoE '<macro name="[^"]+">[^<]*</macro>' $OUT/res || true; } | sed -E -e 's/[&|\\]/\\&/g' \
  -e 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > $OUT/macros.sed
if [ -s $OUT/macros.sed ]; then
  files=$(grep -rlE '@macro/|<macro ' $OUT/res)
  sed -i -E -f $OUT/macros.sed $files; sed -i -E -f $OUT/macros.sed $files; sed -i '/<macro /d' $files
fi
#  d) drop android: attributes the framework does not define (android:lStar, ...)
aapt dump resources $FW | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > $OUT/fw-attrs.txt
{ grep -rhoE '(<(attr|item) name="android:\w+"|\sandroid:\w+=|\?android:(attr/)?\w+)' $OUT/res || true; } \
  | sed -E 's/.*android:(attr\/)?(\w+).*/\2/' | sort -u | comm -23 - $OUT/fw-attrs.txt > $OUT/stripped-attrs.txt
if [ -s $OUT/stripped-attrs.txt ]; then
  alt=$(paste -sd'|' $OUT/stripped-attrs.txt)
  find $OUT/res -name '*.xml' -exec sed -i -E -e "s#<attr name=\"android:($alt)\"\s*/>##g" \
    -e "s#<item name=\"android:($alt)\">[^<]*</item>##g" -e "s#\s+android:($alt)=\"[^\"]*\"##g" {} +
fi

# 4. One aapt run; the app's res comes first, so it wins and its values/public.xml pins ids.
aapt package -f -m --auto-add-overlay --no-version-vectors -M $MANIFEST -I $FW "${SRES[@]}" \
  $([ -n "$(ls -A $OUT/assets)" ] && echo "-A $OUT/assets") -J $OUT/gen --output-text-symbols $OUT \
  --min-sdk-version 24 --target-sdk-version 34 -F $OUT/resources.ap_

# 5. R for each library package, from its AAR's R.txt (the symbols its bytecode uses) with the final
#    ids of R.txt; a symbol whose resource was dropped gets 0 (styleable X_android_y falls back to X_y).
cat > $OUT/r.awk <<'AWK'
FNR==NR { if ($1=="int[]") { v=$0; sub(/^[^{]*/,"",v); arr[$3]=v } else val[$2" "$3]=$4; next }
!seen[$1" "$2" "$3]++ {
  t=$2; n=$3; k=t" "n
  if ($1=="int[]") line="int[] "n" = "((n in arr) ? arr[n] : "{}")
  else { v=(k in val) ? val[k] : 0; a=n
         if (!(k in val) && t=="styleable" && sub(/_android_/,"_",a) && ((t" "a) in val)) v=val[t" "a]
         if (!(k in val)) print pkg": "k" -> "v >> missing; line="int "n" = "v }
  body[t]=body[t]"    public static final "line";\n"
}
END { print "package "pkg";\npublic final class R {"
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]; print "}" }
AWK
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
for d in $OUT/aar/compile/*/; do
  [ -s $d/R.txt ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ "$p" = "$APP" ] || cat $d/R.txt >> $OUT/rtxt.$p
done
for f in $OUT/rtxt.*; do
  [ -e $f ] || continue; p=${f##*/rtxt.}; mkdir -p $OUT/gen/${p//.//}
  awk -v pkg=$p -v missing=$OUT/missing-symbols.txt -f $OUT/r.awk $OUT/R.txt $f > $OUT/gen/${p//.//}/R.java
done
"$JDK/bin/javac" -nowarn -encoding UTF-8 -d $OUT/r-classes $(find $OUT/gen -name R.java)
"$JDK/bin/jar" cf $OUT/r.jar -C $OUT/r-classes .
echo $OUT/r.jar >> $OUT/main.list
rm -f $OUT/stubs.list
touch $STAMP
fi

# 6. A class that stubs/ defines leaves the library jars (one class a file: X.java or X.kt, X and XKt).
[ -d $BASE/stubs ] && (cd $BASE/stubs && find . -name '*.java' -o -name '*.kt') | sed -E 's#^\./##; s#\.(java|kt)$##' \
  | sort > $OUT/stubs.new || : > $OUT/stubs.new
if ! cmp -s $OUT/stubs.new $OUT/stubs.list; then
  rm -rf $OUT/stripped; mkdir -p $OUT/stripped; : > $OUT/main.fin; : > $OUT/test.fin
  pat=$(sed -E 's/[$.]/\\&/g' $OUT/stubs.new | paste -sd'|')
  for l in main test; do
    while read -r j; do
      hits=$([ -n "$pat" ] && unzip -Z1 $j 2>/dev/null | grep -E "^($pat)(Kt)?(\\$.*)?\.class$" || true)
      if [ -n "$hits" ]; then
        s=$OUT/stripped/$(echo $j | md5sum | cut -c1-8)-$(basename $j); cp $j $s
        echo "$hits" | xargs zip -qd $s; echo $s >> $OUT/$l.fin
      else echo $j >> $OUT/$l.fin; fi
    done < $OUT/$l.list
  done
  paste -sd: $OUT/main.fin > $OUT/main.cp
  cat $OUT/main.fin $OUT/test.fin | paste -sd: > $OUT/test.cp
  cat $OUT/main.fin $OUT/test.fin | paste -sd, > $OUT/test.csv
  mv $OUT/stubs.new $OUT/stubs.list
fi
