// android.groovy - run by gmavenplus-plugin:execute in generate-sources (bound: project, session, log).
// Needs Debian's aapt (aapt1) and framework-res.apk: apt-get install -y aapt android-framework-res
// 1. Resolves the AARs listed in ${android.aars} transitively (POMs of AAR libraries often declare AAR
//    dependencies without <type>aar</type>, so the type is taken from each POM's <packaging>; highest
//    version wins as in Gradle; <dependencyManagement> entries pin a groupId:artifactId to their version).
// 2. Unpacks each AAR to target/aars/<g>-<a>-<v>/ (res/ rewritten for aapt1, see fixValuesForAapt1) and
//    puts its classes.jar (and libs/*.jar) on the compile+test class path by replacing the project's
//    resolved artifacts; AARs that Maven itself resolved (Robolectric's androidx.test:monitor) get their
//    classes.jar swapped in. target/android/classpath.txt lists the result.
// 3. Runs aapt on src/main/res + every AAR's res/ (overlays, --auto-add-overlay): R.java for the app
//    package and ${android.extraPackages}, the resource APK target/android/resources.ap_ that Robolectric
//    loads, and R.txt, from which each AAR package gets an R class with the symbols of its own R.txt.
//    Writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
// 4. Sources: src/main/java and src/test/java less the files named in out-of-build.txt (first word of each
//    line, a path under src/; '#' starts a comment) are mirrored as links into target/src-in and
//    target/test-src-in, the compile source roots;
//    stubs/java (stand-ins for outside code and servers) is a source root too.
// 5. Data binding: for each layout whose root carries android:tag="layout/<name>_0" (the tag the data
//    binding layout processor would add), writes the <Name>Binding class and its Impl (suffix Impl, or e.g.
//    NightImpl / V26Impl for layout-night / layout-v26) into target/generated-sources/databinding, as the
//    data binding compiler does, unless src/main/java holds that class already. Layouts declare no variables:
//    a field per view with an id, typed by its tag (an <include> by the included layout's binding, a
//    <ViewStub> by ViewStubProxy).
// Properties (pom or -D): android.aars, android.extraPackages, android.aapt, android.frameworkRes,
// android.fixAppRes=true (apply the aapt1 rewrites to a copy of src/main/res too).
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import java.util.zip.ZipFile

def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)   // -D wins
def base = project.basedir
def target = new File(project.build.directory)
def system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories

def fail = { String msg -> throw new org.apache.maven.plugin.MojoExecutionException(msg) }
def resolveFile = { String coords ->
    system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(coords), repos, null)).artifact.file
}
def newer = { String a, String b -> new ComparableVersion(a) > new ComparableVersion(b) }
def cleanVersion = { String g, String a, String v ->
    if (v ==~ /\[[^,\]]+\]/) return v[1..-2]
    if (v.startsWith('[') || v.startsWith('(')) {
        return system.resolveVersionRange(rs, new VersionRangeRequest(new AetherArtifact("$g:$a:pom:$v"), repos, null))
                .highestVersion.toString()
    }
    v
}

// pins: groupId:artifactId -> version, from <dependencyManagement>
def pins = [:]
project.dependencyManagement?.dependencies?.each { pins["${it.groupId}:${it.artifactId}".toString()] = it.version }

// ---- 1. transitive resolution of the AAR graph -------------------------------------------------
def chosen = new LinkedHashMap<String, String>()   // ga -> version, in discovery (breadth-first) order
def requiredBy = [:]
def queue = new ArrayDeque<String>()
def offer = { String g, String a, String v, String from ->
    def ga = "$g:$a".toString()
    v = pins[ga] ?: cleanVersion(g, a, v)
    def cur = chosen[ga]
    if (cur == null || newer(v, cur)) { chosen[ga] = v; requiredBy[ga] = from; queue << ga }
}
(props['android.aars'] ?: '').trim().split(/\s+/).findAll { it }.each {
    def c = it.split(':'); offer(c[0], c[1], c[2], 'android.aars')
}
while (queue) {
    def ga = queue.poll()
    def (g, a) = ga.split(':')
    def coords = "$g:$a:pom:${chosen[ga]}"
    try { resolveFile(coords) } catch (e) {
        fail("cannot get $coords (asked for by ${requiredBy[ga]}): pin a served version of $ga in <dependencyManagement>\n$e")
    }
    def desc = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AetherArtifact(coords), repos, null))
    desc.dependencies.findAll { !it.optional && it.scope in ['compile', 'runtime', ''] }.each {
        offer(it.artifact.groupId, it.artifact.artifactId, it.artifact.version, "$ga:${chosen[ga]}".toString())
    }
}

// ---- 2. unpack AARs, build the class path --------------------------------------------------------
def handler = { String type ->
    def h = new DefaultArtifactHandler(type); h.extension = type; h.language = 'java'; h.addedToClasspath = true; h
}
// AAR res/ is written for aapt2; aapt1 (Debian's, Android 10, framework-res of API 29) needs rewrites:
//  <id name="x"/>  ->  <item type="id" name="x"/>       (aapt1: "Found tag id where item is expected")
//  <attr name="android:foo" format="..."/> inside a styleable -> drop the format (aapt1: "already defined")
//  layouts etc.: "@id/x" before the "@+id/x" that defines it -> "@+id/x" (aapt1: "No resource found")
//  android:X attributes newer than API 29 (e.g. android:lStar of androidx.core >= 1.7): a styleable entry
//  becomes the local attr android_X_aapt1 (defined in target/android/compat-res; the library R field
//  S_android_X is aliased to its index, so the library reads it as "not set"); style items and XML
//  attributes that set android:X are dropped.
//  <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction" ...> (aapt1: "Fraction types not allowed")
//  <macro> (aapt2 only, material >= 1.6): definitions removed, @macro/x references inlined.
//  res/*-v30 and newer qualifier directories: dropped (they use framework resources of API 30+).
def frameworkResApk = props['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk'
def fwAttrs = null
def knownFrameworkAttr = { String n ->
    if (fwAttrs == null) {
        fwAttrs = [] as Set
        def p = new ProcessBuilder(props['android.aapt'] ?: 'aapt', 'dump', 'resources', frameworkResApk).redirectErrorStream(true).start()
        p.inputStream.eachLine { l -> def m = l =~ /spec resource 0x\w+ android:attr\/(\w+)/; if (m.find()) fwAttrs << m.group(1) }
        p.waitFor()
    }
    n in fwAttrs
}
def fixValuesForAapt1 = { File res ->
    def dirs = res.listFiles()?.findAll { it.isDirectory() } ?: []
    def (v30plus, older) = dirs.split { d -> (d.name =~ /-v(\d+)$/).with { it.find() && it.group(1).toInteger() >= 30 } }
    v30plus.each { it.deleteDir() }   // -v30+ variants refer to framework resources aapt1 lacks (@android:color/system_*)
    dirs = older
    def macros = [:]   // <macro name="x">value</macro> (aapt2 only): collected, removed, @macro/x inlined
    dirs.findAll { it.name.startsWith('values') }.each { d -> d.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
        def s = f.getText('UTF-8')
        if (!s.contains('<macro')) return
        (s =~ /(?s)<macro\s+name="(\w+)"\s*>(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        f.setText(s.replaceAll(/(?s)<macro\s+name="\w+"\s*(\/>|>.*?<\/macro>)/, ''), 'UTF-8')
    } }
    def inlineMacros = { String s ->
        for (int i = 0; i < 5 && s.contains('@macro/'); i++) s = s.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] ?: all }
        s
    }
    dirs.each { d ->
        def values = d.name.startsWith('values')
        d.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
            def s = f.getText('UTF-8')
            def t = inlineMacros(s)
            if (values) {
                t = t.replaceAll(/<id(\s+name="[^"]*")\s*\/>/, '<item type="id"$1/>')
                     .replaceAll(/<dimen(\s+name="[^"]*")\s*>\s*(-?[\d.]+%p?)\s*<\/dimen>/, '<item type="dimen" format="fraction"$1>$2</item>')
                     .replaceAll(/<attr\b[^>]*>/) { String tag ->
                         tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag }
                     .replaceAll(/<attr(\s+)name="android:(\w+)"/) { all, sp, n -> knownFrameworkAttr(n) ? all : "<attr${sp}name=\"android_${n}_aapt1\"" }
                     .replaceAll(/(?s)<item\s+name="android:(\w+)"\s*(\/>|>.*?<\/item>)/) { all, n, rest -> knownFrameworkAttr(n) ? all : '' }
            } else {
                t = t.replace('="@id/', '="@+id/')
                     .replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> knownFrameworkAttr(n) ? all : '' }
            }
            if (t != s) f.setText(t, 'UTF-8')
        }
    }
}
def unpack = { File aar, String name ->
    def dir = new File(target, "aars/$name")
    def stamp = new File(dir, '.unpacked')
    def stampText = "${aar.path} ${aar.length()} fix6"      // change 'fix6' when fixValuesForAapt1 changes
    if (!stamp.exists() || stamp.text != stampText) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { zip ->
            zip.entries().each { e ->
                def n = e.name
                if (e.isDirectory() || !(n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt'
                        || n.startsWith('res/') || n.startsWith('assets/') || (n.startsWith('libs/') && n.endsWith('.jar')))) return
                def f = new File(dir, n); f.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { f.bytes = it.bytes }
            }
        }
        fixValuesForAapt1(new File(dir, 'res'))
        if (!new File(dir, 'classes.jar').exists()) {   // an AAR without code: use an empty jar
            new java.util.zip.ZipOutputStream(new FileOutputStream(new File(dir, 'classes.jar'))).close()
        }
        stamp.text = stampText
    }
    dir
}
def libsJars = { File dir -> (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []).sort() }

def mavenByGa = [:]
project.artifacts.each { mavenByGa["${it.groupId}:${it.artifactId}".toString()] = it }
def out = new LinkedHashSet()
def aarDirs = []            // unpacked dirs of the app's AARs, in graph order (for aapt)
def replaced = [] as Set

chosen.each { ga, v0 ->
    def (g, a) = ga.split(':')
    def v = v0
    def mv = mavenByGa[ga]
    if (mv != null) {       // also resolved by Maven (e.g. kotlin-stdlib, androidx.annotation): keep the higher
        if (!pins[ga] && newer(mv.version, v)) v = mv.version
        replaced << ga
    }
    def pom = resolveFile("$g:$a:pom:$v")
    def m = pom.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/
    def packaging = m.find() ? m.group(1) : 'jar'
    if (packaging == 'pom') return
    if (packaging == 'aar') {
        def dir = unpack(resolveFile("$g:$a:aar:$v"), "$g-$a-$v")
        aarDirs << dir
        def art = new MavenArtifact(g, a, v, 'compile', 'aar', null, handler('aar'))
        art.file = new File(dir, 'classes.jar'); out << art
        libsJars(dir).each { j ->
            def la = new MavenArtifact(g, "$a-libs-${j.name - '.jar'}", v, 'compile', 'jar', null, handler('jar'))
            la.file = j; out << la
        }
    } else {
        def art = new MavenArtifact(g, a, v, 'compile', 'jar', null, handler('jar'))
        art.file = resolveFile("$g:$a:jar:$v"); out << art
    }
}
project.artifacts.each { art ->
    if ("${art.groupId}:${art.artifactId}".toString() in replaced) return
    if (art.type == 'aar') {   // an AAR resolved by Maven itself (test deps like androidx.test:monitor)
        def dir = unpack(art.file, "${art.groupId}-${art.artifactId}-${art.version}")
        art.artifactHandler = handler('aar')
        art.file = new File(dir, 'classes.jar')
    }
    out << art
}
project.setResolvedArtifacts(out)
def keep = (aarDirs + out.findAll { it.type == 'aar' }.collect { it.file.parentFile }) as Set
new File(target, 'aars').listFiles()?.each { if (!(it in keep)) it.deleteDir() }   // other versions, from earlier builds
new File(target, 'android').mkdirs()
new File(target, 'android/classpath.txt').text = out.collect { "${it.groupId}:${it.artifactId}:${it.type}:${it.version}:${it.scope} ${it.file}" }.join('\n') + '\n'
log.info("android.groovy: ${aarDirs.size()} AARs from \${android.aars}, ${out.size()} artifacts on the class path")

// ---- 3. aapt: R.java + resource APK ---------------------------------------------------------------
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def pkgOf = { File m -> (m.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } }
def appPackage = pkgOf(manifest) ?: fail("no package in $manifest")
def extraPkgs = ((props['android.extraPackages'] ?: '').split(/[\s,:]+/).findAll { it } as List).unique() - [appPackage]
def appRes = new File(base, 'src/main/res')
if (props['android.fixAppRes'] == 'true') {   // e.g. apktool output of an app built by aapt2: rewrite a copy
    def copy = new File(target, 'android/app-res'); copy.deleteDir()
    appRes.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def to = new File(copy, appRes.toPath().relativize(f.toPath()).toString()); to.parentFile.mkdirs(); to.bytes = f.bytes
    }
    fixValuesForAapt1(copy); appRes = copy
}
def resDirs = [appRes] + aarDirs.collect { new File(it, 'res') }
resDirs = resDirs.findAll { it.isDirectory() && it.list().length > 0 }
def compatAttrs = new TreeSet()
resDirs.each { r -> r.listFiles().findAll { it.name.startsWith('values') }.each { d -> d.listFiles().each { f ->
    (f.getText('UTF-8') =~ /name="(android_\w+_aapt1)"/).each { compatAttrs << it[1] } } } }
if (compatAttrs) {
    def compat = new File(target, 'android/compat-res/values/aapt1_compat_attrs.xml'); compat.parentFile.mkdirs()
    compat.text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
            compatAttrs.collect { "    <attr name=\"$it\" format=\"boolean|color|dimension|enum|flags|float|fraction|integer|reference|string\"/>\n" }.join('') + '</resources>\n'
    resDirs << compat.parentFile.parentFile
}
def assets = new File(base, 'src/main/assets')
def rDir = new File(target, 'generated-sources/r')
def androidDir = new File(target, 'android')
def apk = new File(androidDir, 'resources.ap_')
rDir.deleteDir(); rDir.mkdirs(); androidDir.mkdirs()
def cmd = [props['android.aapt'] ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', frameworkResApk,
           '-J', rDir, '-F', apk, '--output-text-symbols', androidDir]
if (extraPkgs) cmd += ['--extra-packages', extraPkgs.join(':')]   // the app's own other packages: full R
resDirs.each { cmd += ['-S', it] }
if (assets.isDirectory()) cmd += ['-A', assets]
if (!new File(frameworkResApk).isFile()) fail("no $frameworkResApk: apt-get install -y aapt android-framework-res")
def proc
try { proc = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start() } catch (IOException e) {
    fail("cannot run ${cmd[0]} ($e): apt-get install -y aapt android-framework-res")
}
def aaptOut = proc.inputStream.text
if (proc.waitFor() != 0) fail("aapt failed:\n${cmd.join(' ')}\n$aaptOut")
if (aaptOut.trim()) log.debug(aaptOut)

// Library R classes, as AGP makes them: only the symbols in each AAR's R.txt, with the app's final ids
// (aapt1 --extra-packages would give every library package a full copy of the app's R: far more to compile).
def symbols = [:]
new File(androidDir, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.matches()) symbols["${m.group(2)} ${m.group(3)}".toString()] = [m.group(1), m.group(4)]
}
def libSymbols = new TreeMap()   // package -> type -> name -> java type (int / int[])
aarDirs.each { d ->
    def pkg = pkgOf(new File(d, 'AndroidManifest.xml')); def rtxt = new File(d, 'R.txt')
    if (!pkg || pkg == appPackage || pkg in extraPkgs || !rtxt.exists()) return
    rtxt.eachLine { l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) /
        if (m.find()) libSymbols.computeIfAbsent(pkg) { new TreeMap() }.computeIfAbsent(m.group(2)) { new TreeMap() }[m.group(3)] = m.group(1)
    }
}
def missing = 0
libSymbols.each { pkg, types ->
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    types.each { type, names ->
        sb << "  public static final class $type {\n"
        names.each { n, javaType ->
            def s = symbols["$type $n".toString()] ?: symbols["$type ${n}_aapt1".toString()]   // aapt1 compat alias
            // not in the app (a dropped -v30+ resource, or a symbol of an older dependency): keep the field so
            // code naming it compiles; using it at run time fails (id 0 / empty styleable)
            if (s == null) { missing++; s = [javaType, javaType == 'int' ? '0' : '{}'] }
            sb << "    public static final ${s[0]} $n = ${s[1]};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = sb.toString()
}
project.addCompileSourceRoot(rDir.path)

// ---- 4. sources less out-of-build.txt ------------------------------------------------------------
def outList = new File(base, 'out-of-build.txt')
def excluded = outList.isFile() ? outList.readLines()*.trim().findAll { it && !it.startsWith('#') }.collect { it.split(/\s+/)[0] } as Set : [] as Set
def linked = 0
def mirrorSources = { String kind, File mirror, List roots ->   // kind: main/java or test/java
    def src = new File(base, "src/$kind")
    mirror.deleteDir()
    src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = src.toPath().relativize(f.toPath()).toString()
        if ("$kind/$rel".toString() in excluded) return
        def to = new File(mirror, rel); to.parentFile.mkdirs()
        java.nio.file.Files.createSymbolicLink(to.toPath(), f.toPath()); linked++
    }
    roots.remove(src.path); roots.add(mirror.path)
}
def srcMain = new File(base, 'src/main/java')
mirrorSources('main/java', new File(target, 'src-in'), project.compileSourceRoots)
mirrorSources('test/java', new File(target, 'test-src-in'), project.testCompileSourceRoots)
def stubs = new File(base, 'stubs/java')   // stand-ins for outside code and servers (see README)
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

// ---- 5. data binding classes from layouts ------------------------------------------------------------
def bindingPkg = appPackage + '.databinding'
def bindingSrc = new File(srcMain, bindingPkg.replace('.', '/'))
def dbDir = new File(target, 'generated-sources/databinding')
dbDir.deleteDir()
def dbOut = new File(dbDir, bindingPkg.replace('.', '/')); dbOut.mkdirs()
def camel = { String n, boolean upper -> def p = n.split('_').findAll { it }; def c = p.collect { it[0].toUpperCase() + it.substring(1) }.join(''); upper ? c : c[0].toLowerCase() + c.substring(1) }
def attr = { node, String n -> node.attributes().find { k, v -> k == n || k.endsWith('}' + n) || k.endsWith(':' + n) }?.value?.toString() }
def bindingLayouts = [:]   // layout name -> [variant suffix -> parsed root]
new File(base, 'src/main/res').listFiles()?.findAll { it.isDirectory() && it.name.startsWith('layout') }?.each { d ->
    def qual = d.name == 'layout' ? '' : camel(d.name.substring(7), true)
    d.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
        def x = new groovy.xml.XmlSlurper(false, true).parse(f)
        def tag = attr(x, 'tag')
        if (tag?.startsWith('layout')) bindingLayouts.computeIfAbsent(f.name - '.xml') { [:] }[qual] = x
    }
}
def widgetPkg = ['View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView'] as Set
def typeOf = { node ->
    def n = node.name()
    if (n == 'include') {
        def l = (attr(node, 'layout') ?: '') - '@layout/'
        return bindingLayouts.containsKey(l) ? bindingPkg + '.' + camel(l, true) + 'Binding' : 'android.view.View'
    }
    if (n == 'ViewStub') return 'androidx.databinding.ViewStubProxy'
    if (n.contains('.')) return n
    if (n in widgetPkg || n == 'view' || n == 'merge' || n == 'fragment') return 'android.view.' + (n in ['view', 'merge', 'fragment'] ? 'View' : n)
    if (n == 'WebView') return 'android.webkit.WebView'
    'android.widget.' + n
}
def generated = 0
bindingLayouts.each { layout, variants ->
    def cls = camel(layout, true) + 'Binding'
    def srcHalves = bindingSrc.listFiles()?.findAll { it.name ==~ /${cls}(\w*Impl)?\.java/ } ?: []
    if (srcHalves.any { "main/java/${bindingPkg.replace('.', '/')}/${it.name}".toString() in excluded }) return   // its src half is out of the build
    def fieldsOf = { root ->
        def views = []   // [name, type, id, kind]
        root.depthFirst().each { node ->
            def id = attr(node, 'id')
            if (!id) return
            def idName = id.toString().replaceAll(/^@\+?id\//, '')
            views << [camel(idName, false), typeOf(node), idName, node.name()]
        }
        views.unique { it[0] }.sort { it[0] }
    }
    def fields = fieldsOf(variants[''] ?: variants.values().first())
    if (!new File(bindingSrc, cls + '.java').exists()) {
        def sb = new StringBuilder()
        sb << "package $bindingPkg;\n\n// Generated by android.groovy from layout/${layout}.xml, as the data binding compiler would.\n"
        sb << "public abstract class $cls extends androidx.databinding.ViewDataBinding {\n"
        fields.each { sb << "  @androidx.annotation.NonNull\n  public final ${it[1]} ${it[0]};\n" }
        sb << "\n  protected $cls(Object _bindingComponent, android.view.View _root, int _localFieldCount"
        fields.each { sb << ", ${it[1]} ${it[0]}" }
        sb << ") {\n    super(_bindingComponent, _root, _localFieldCount);\n"
        fields.each { sb << "    this.${it[0]} = ${it[0]};\n" }
        sb << "  }\n\n"
        sb << "  public static $cls inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {\n"
        sb << "    return androidx.databinding.ViewDataBinding.<$cls>inflateInternal(inflater, ${appPackage}.R.layout.$layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());\n  }\n\n"
        sb << "  public static $cls inflate(android.view.LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n  }\n\n"
        sb << "  public static $cls bind(android.view.View view) {\n"
        sb << "    return ($cls) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, ${appPackage}.R.layout.$layout);\n  }\n}\n"
        new File(dbOut, cls + '.java').text = sb.toString(); generated++
    }
    variants.each { qual, root ->
        def impl = cls + qual + 'Impl'
        if (new File(bindingSrc, impl + '.java').exists()) return
        def vf = fieldsOf(root)
        def byName = vf.collectEntries { [it[0], it] }
        def sb = new StringBuilder()
        sb << "package $bindingPkg;\n\n// Generated by android.groovy from layout${qual ? '-' + qual.toLowerCase() : ''}/${layout}.xml, as the data binding compiler would.\n"
        sb << "public class $impl extends $cls {\n"
        sb << "  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();\n  static {\n"
        vf.eachWithIndex { v, i -> sb << "    sViewsWithIds.put(${appPackage}.R.id.${v[2]}, ${i + 1});\n" }
        sb << "  }\n\n  public $impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {\n"
        sb << "    this(bindingComponent, root, mapBindings(bindingComponent, root, ${vf.size() + 1}, null, sViewsWithIds));\n  }\n\n"
        sb << "  private $impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {\n"
        sb << "    super(bindingComponent, root, 0"
        fields.each { f ->
            def v = byName[f[0]]
            if (v == null) { sb << ", null"; return }
            def idx = vf.indexOf(v) + 1
            def bound = v[2] == (attr(root, 'id')?.replaceAll(/^@\+?id\//, '')) ? "root" : "bindings[$idx]"
            if (f[3] == 'include' && f[1] != 'android.view.View') sb << ", $bound == null ? null : ${f[1]}.bind((android.view.View) $bound)"
            else if (f[3] == 'ViewStub') sb << ", new androidx.databinding.ViewStubProxy((android.view.ViewStub) $bound)"
            else sb << ", (${f[1]}) $bound"
        }
        sb << ");\n"
        fields.findAll { it[3] == 'ViewStub' && byName[it[0]] }.each { sb << "    this.${it[0]}.setContainingBinding(this);\n" }
        sb << "    setRootTag(root);\n    invalidateAll();\n  }\n\n"
        sb << "  @Override\n  public void invalidateAll() {\n    requestRebind();\n  }\n\n"
        sb << "  @Override\n  public boolean hasPendingBindings() {\n    return false;\n  }\n\n"
        sb << "  @Override\n  public boolean setVariable(int variableId, Object variable) {\n    return true;\n  }\n\n"
        sb << "  @Override\n  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n    return false;\n  }\n\n"
        sb << "  @Override\n  protected void executeBindings() {\n  }\n}\n"
        new File(dbOut, impl + '.java').text = sb.toString(); generated++
    }
}
project.addCompileSourceRoot(dbDir.path)
log.info("android.groovy: $linked sources in the build, ${excluded.size()} out (out-of-build.txt), $generated data binding classes generated")
log.info("android.groovy: aapt made ${apk.name}, R for $appPackage ${extraPkgs} and ${libSymbols.size()} library packages" +
        (missing ? " ($missing library symbols not in the app's R.txt: set to 0 / {})" : ''))

def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_merged_assets=${assets.absolutePath}
android_custom_package=${appPackage}
"""
