// Runs inside gmavenplus-plugin:execute (bound to generate-sources, after Maven has resolved
// the test-scope dependency graph). Variables provided by gmavenplus: project, session, log.
//
// 1. Every resolved dependency of type "aar" is unpacked to target/aars/<groupId>/<artifactId>-<version>/
//    and the Maven artifact is re-pointed at its classes.jar with an artifact handler that says
//    "added to classpath". From then on project.compileClasspathElements / testClasspathElements
//    (kotlin-maven-plugin, maven-compiler-plugin, surefire) contain the AAR classes, with the
//    dependency's own scope (so androidx.test:monitor stays test-only). Jars in an AAR's libs/
//    folder are added as extra artifacts with the same scope.
// 2. aapt (Debian package "aapt") compiles src/main/res (staged copy) + every non-test AAR's res/
//    against framework-res.apk into a resources .apk (-F, loaded by Robolectric through
//    com/android/tools/test_config.properties), the app's R.java and R.txt. An R.java for every
//    AAR package is then generated from that AAR's R.txt with the final ids (AGP-style).
// 3. The source slice: src/main/java less the files named in the exclusion list (build.exclusions)
//    is mirrored into slice.dir, the source root of kotlinc and javac.
// 4. target/generated-sources/r is compiled by its own maven-compiler-plugin execution
//    (generate-sources, right after this script) into target/classes, where kapt, kotlinc and
//    javac find R.

import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

// -Dname=value on the command line wins over <properties> of the pom
def props = new Properties()
props.putAll(project.properties)
props.putAll(session.userProperties)
File basedir = project.basedir
File buildDir = new File(project.build.directory)
File aarRoot = new File(buildDir, 'aars')
File rDir = new File(buildDir, 'generated-sources/r')
File aaptOut = new File(buildDir, 'aapt')
File manifest = new File(basedir, props.getProperty('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(basedir, props.getProperty('android.res', 'src/main/res'))
File appAssets = new File(basedir, props.getProperty('android.assets', 'src/main/assets'))
String aapt = props.getProperty('aapt.executable', 'aapt')
String frameworkRes = props.getProperty('android.framework.res', '/usr/share/android-framework-res/framework-res.apk')
String appPackage = props.getProperty('android.package')
if (!appPackage) throw new IllegalStateException('property android.package is required')

long t0 = System.currentTimeMillis()

def unzip = { File zip, File dest ->
    if (dest.exists()) dest.deleteDir()
    dest.mkdirs()
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad zip entry ${e.name}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { os -> os << ins } }
        }
    }
}

// AARs are compiled by aapt2-era AGP; the legacy aapt rejects some of what they contain:
//   <id name="x"/>            ("Found tag id where item is expected")  ->  <item type="id" name="x"/>
//   <attr format="float" name="android:alpha"/> inside <declare-styleable>
//                             ("Attribute "android:alpha" has already been defined") -> drop format=
//   res/navigation*/          ("invalid resource directory name") -> res/xml*/ (+ R.navigation later)
//   forward "@id/x" refs      ("No resource found that matches the given name") -> "@+id/x"
normalizeForAapt1 = { File resDir ->
    def nav = []
    if (!resDir.isDirectory()) return nav
    resDir.listFiles().findAll { it.isDirectory() && it.name ==~ /navigation(-.+)?/ }.each { d ->
        File to = new File(resDir, d.name.replaceFirst(/^navigation/, 'xml'))
        to.mkdirs()
        d.listFiles().each { f -> nav << f.name.replaceFirst(/\.xml$/, ''); f.renameTo(new File(to, f.name)) }
        d.deleteDir()
    }
    resDir.eachDir { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            String s = f.getText('UTF-8')
            String t = s.replace('@navigation/', '@xml/')
            if (d.name.startsWith('values')) {
                t = t.replaceAll(/<id(\s+name="[^"]*")\s*\/>/, '<item type="id"$1/>')
                     .replaceAll(/<id(\s+name="[^"]*")\s*>\s*<\/id>/, '<item type="id"$1/>')
                     .replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
                     .replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*\/>/, '<attr name="$1"/>')
            } else {
                t = t.replace('"@id/', '"@+id/')
            }
            if (t != s) f.setText(t, 'UTF-8')
        }
    }
    nav
}

def readPackage = { File xml ->
    def dbf = DocumentBuilderFactory.newInstance()
    dbf.setNamespaceAware(false)
    dbf.newDocumentBuilder().parse(xml).documentElement.getAttribute('package')
}

// One handler shared by all AAR artifacts: type/extension stay "aar", but isAddedToClasspath() == true.
def aarOnClasspath = new DefaultArtifactHandler('aar')
aarOnClasspath.extension = 'aar'
aarOnClasspath.language = 'java'
aarOnClasspath.addedToClasspath = true
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

def libNavNames = [] as Set
def resLibs = []       // [package, resDir] of AARs that go into aapt, in dependency order
def extraArtifacts = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    File aarFile = a.file
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < aarFile.lastModified()) {
        unzip(aarFile, dir)
        new File(dir, 'navigation-names.txt').text = normalizeForAapt1(new File(dir, 'res')).join('\n')
        stamp.text = aarFile.path
    }
    libNavNames.addAll(new File(dir, 'navigation-names.txt').readLines().findAll { it })
    File classesJar = new File(dir, 'classes.jar')
    if (!classesJar.exists()) throw new IllegalStateException("no classes.jar in ${aarFile}")
    a.file = classesJar
    a.artifactHandler = aarOnClasspath

    File libsDir = new File(dir, 'libs')
    // Maven re-filters the project's artifacts from its resolved set before later mojos, which
    // drops artifacts added here; so the libs/ jars are also merged into the AAR's own class jar.
    def libJars = libsDir.isDirectory() ? libsDir.listFiles().findAll { it.name.endsWith('.jar') }.sort() : []
    if (libJars) {
        File merged = new File(dir, 'classes-with-libs.jar')
        if (!merged.exists() || merged.lastModified() < stamp.lastModified()) {
            def seen = [] as Set
            new java.util.zip.ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
                ([classesJar] + libJars).each { j ->
                    new ZipFile(j).withCloseable { zf ->
                        zf.entries().each { e ->
                            if (e.isDirectory() || !seen.add(e.name)) return
                            zos.putNextEntry(new java.util.zip.ZipEntry(e.name))
                            zos << zf.getInputStream(e)
                            zos.closeEntry()
                        }
                    }
                }
            }
        }
        a.file = merged
    }
    if (libsDir.isDirectory()) {
        libsDir.listFiles().findAll { it.name.endsWith('.jar') }.sort().each { j ->
            def extra = new DefaultArtifact(a.groupId, a.artifactId, a.versionRange, a.scope, 'jar',
                    'libs-' + j.name.replace('.jar', ''), jarHandler)
            extra.file = j
            extra.resolved = true
            extraArtifacts << extra
        }
    }

    if (a.scope == 'test') return      // test-only AARs: classpath only, not part of the app's resources
    File res = new File(dir, 'res')
    String pkg = readPackage(new File(dir, 'AndroidManifest.xml'))
    resLibs << [pkg: pkg, res: (res.isDirectory() && res.list().length > 0) ? res : null, id: a.id, dir: dir]
}
// Kotlin 1.7 reads Kotlin metadata up to 1.8 only. Some class-path jars carry
// META-INF/*.kotlin_module files written by newer compilers:
//   org.robolectric:android-all:15-robolectric-14663667-2 (1.9), androidx.test:monitor:1.8.0 (1.9),
//   com.google.testparameterinjector:test-parameter-injector:1.25 (2.2)
// kotlinc fails on them ("Module was compiled with an incompatible version of Kotlin"; with
// -Xskip-metadata-version-check it crashes on the 2.x protobuf). The module files only index
// top-level Kotlin functions for the compiler, so the class path gets copies without them
// (entries STORED: fast even for the 390 MB android-all). Robolectric still loads the untouched
// android-all from the local repository (robolectric.dependency.dir).
int maxMinor = (props.getProperty('kotlin.metadata.maxReadable', '1.8').tokenize('.')[1]) as int
def tooNewModules = { File jar ->
    def bad = []
    new ZipFile(jar).withCloseable { zf ->
        zf.entries().each { e ->
            if (!(e.name.startsWith('META-INF/') && e.name.endsWith('.kotlin_module'))) return
            new DataInputStream(zf.getInputStream(e)).withCloseable { din ->
                int n = din.readInt()
                int[] v = (0..<Math.max(0, Math.min(n, 5))).collect { din.readInt() } as int[]
                if (v.length >= 2 && (v[0] > 1 || (v[0] == 1 && v[1] > maxMinor))) bad << e.name
            }
        }
    }
    bad
}
File compatDir = new File(buildDir, 'kotlin-compat-jars')
project.artifacts.each { a ->
    File src = a.file
    if (src == null || !src.name.endsWith('.jar') || !src.isFile()) return
    def bad = tooNewModules(src)
    if (!bad) return
    File dst = new File(compatDir, "${a.groupId}/${a.artifactId}-${a.version}${a.classifier ? '-' + a.classifier : ''}.jar")
    if (!dst.exists() || dst.lastModified() < src.lastModified()) {
        long ts = System.currentTimeMillis()
        dst.parentFile.mkdirs()
        File tmp = new File(dst.path + '.tmp')
        new ZipFile(src).withCloseable { zf ->
            new java.util.zip.ZipOutputStream(new BufferedOutputStream(new FileOutputStream(tmp), 1 << 20)).withCloseable { zos ->
                byte[] buf = new byte[1 << 16]
                zf.entries().each { e ->
                    if (e.name in bad) return
                    def ne = new java.util.zip.ZipEntry(e.name)
                    ne.method = java.util.zip.ZipEntry.STORED
                    ne.size = e.size
                    ne.compressedSize = e.size
                    ne.crc = e.crc
                    ne.time = e.time
                    zos.putNextEntry(ne)
                    if (!e.directory) zf.getInputStream(e).withCloseable { ins ->
                        int n; while ((n = ins.read(buf)) > 0) zos.write(buf, 0, n)
                    }
                    zos.closeEntry()
                }
            }
        }
        tmp.renameTo(dst)
        log.info("${a.id}: dropped ${bad} (Kotlin metadata too new) in ${System.currentTimeMillis() - ts} ms")
    }
    a.file = dst
}

if (extraArtifacts) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extraArtifacts)
    project.artifacts = all
}

// ---------------- source slice ----------------
// One path a line, relative to src/main/java ('#' starts a comment; a path ending in '/' is a folder).
File javaSrc = new File(basedir, 'src/main/java')
File sliceDir = new File(props.getProperty('slice.dir', new File(buildDir, 'slice-src').path))
File exclusionList = new File(props.getProperty('build.exclusions', 'src/build/excluded.txt'))
if (!exclusionList.absolute) exclusionList = new File(basedir, exclusionList.path)
def excluded = exclusionList.readLines()
        .collect { it.replaceFirst(/#.*/, '').trim() }.findAll { it } as Set
def excludedDirs = excluded.findAll { it.endsWith('/') }
def included = [] as Set
javaSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = javaSrc.toPath().relativize(f.toPath()).toString()
    if (rel in excluded || excludedDirs.any { rel.startsWith(it) }) return
    included << rel
    File out = new File(sliceDir, rel)
    if (!out.exists() || out.lastModified() != f.lastModified() || out.length() != f.length()) {
        out.parentFile.mkdirs()
        java.nio.file.Files.copy(f.toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                java.nio.file.StandardCopyOption.COPY_ATTRIBUTES)
    }
}
if (sliceDir.isDirectory()) sliceDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!(sliceDir.toPath().relativize(f.toPath()).toString() in included)) f.delete()
}
log.info("source slice: ${included.size()} files compiled, ${excluded.size()} excluded")

// ---------------- aapt ----------------
aaptOut.mkdirs()

// The app res goes to aapt through a staged copy (target/aapt/app-res) that fixes what aapt2
// accepted but legacy aapt does not:
//  * res/navigation*/ is unknown ("invalid resource directory name: .../res navigation"):
//    stage it as res/xml*/, rewrite @navigation/ refs to @xml/, and add R.navigation back to the
//    generated R classes after aapt ran. NavInflater only calls Resources.getXml(id).
//  * forward id references (app:startDestination="@id/x" before android:id="@+id/x", a view
//    constrained to a sibling declared further down): "No resource found that matches the given
//    name". In non-values XML every "@id/" becomes "@+id/" (same meaning for a reference).
File appResForAapt = new File(aaptOut, 'app-res')
def navNames = new LinkedHashSet(libNavNames)
if (appResForAapt.exists()) appResForAapt.deleteDir()
appRes.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = appRes.toPath().relativize(f.toPath()).toString()
    String dirName = rel.tokenize('/')[0]
    String newDir = dirName.replaceFirst(/^navigation/, 'xml')
    if (newDir != dirName) navNames << f.name.replaceFirst(/\.xml$/, '')
    File out = new File(appResForAapt, newDir + rel.substring(dirName.length()))
    out.parentFile.mkdirs()
    if (f.name.endsWith('.xml')) {
        String t = f.getText('UTF-8').replace('@navigation/', '@xml/')
        if (!dirName.startsWith('values')) t = t.replace('"@id/', '"@+id/')
        out.setText(t, 'UTF-8')
    } else {
        java.nio.file.Files.copy(f.toPath(), out.toPath())
    }
}

File apk = new File(aaptOut, 'resources.ap_')
// R classes for the AAR packages:
//  rtxt (default): AGP-style. aapt writes only the app's R.java + R.txt (0.6 s); for every AAR
//        package an R.java is generated with exactly the symbols listed in that AAR's R.txt,
//        values taken from the app's final R.txt.
//  extra-packages: aapt --extra-packages pkg1:pkg2:... writes the full R for every package
//        (44 x 22k lines = 53 MB of Java here; +7 s aapt, +10 s kotlinc/javac).
String rMode = props.getProperty('android.r.mode', 'rtxt')
def libPackages = resLibs.collect { it.pkg }.findAll { it && it != appPackage }.unique()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path,
           '-I', frameworkRes,
           '-S', appResForAapt.path]
resLibs.findAll { it.res }.each { cmd += ['-S', it.res.path] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
cmd += ['-J', rDir.path,
        '--custom-package', appPackage,
        '--output-text-symbols', aaptOut.path,
        '-F', apk.path]
if (rMode == 'extra-packages' && libPackages) cmd += ['--extra-packages', libPackages.join(':')]

// Up-to-date check: inputs = manifest, app res, unpacked AARs (stamps), this script, the pom.
def inputs = [manifest, new File(basedir, 'pom.xml'), new File(basedir, 'src/build/android-aars.groovy')]
appRes.eachFileRecurse(groovy.io.FileType.FILES) { inputs << it }
resLibs.each { inputs << new File(it.dir, '.unpacked') }
File cmdFile = new File(aaptOut, 'aapt-command.txt')
String cmdText = cmd.withIndex().collect { t, i -> (i > 0 && t.toString().startsWith('-') ? ' \\\n  ' : (i > 0 ? ' ' : '')) + t }.join('') + '\n'
boolean upToDate = apk.exists() && cmdFile.exists() && cmdFile.text == cmdText &&
        new File(aaptOut, 'R.txt').exists() && inputs.every { it.lastModified() <= apk.lastModified() }

if (upToDate) {
    log.info('aapt: resources up to date')
} else {
    if (rDir.exists()) rDir.deleteDir()
    rDir.mkdirs()
    // R ids are constants that javac and kotlinc inline: classes compiled against the old ids go too
    new File(buildDir, 'classes').deleteDir()
    cmdFile.text = cmdText
    log.info("aapt: app res + ${resLibs.count { it.res }} AAR res dirs, R for ${libPackages.size()} AAR packages (${rMode})")
    def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def output = proc.inputStream.text
    int rc = proc.waitFor()
    new File(aaptOut, 'aapt-output.txt').text = output
    if (rc != 0) {
        log.error(output)
        apk.delete()
        throw new IllegalStateException("aapt failed (exit ${rc}); command in ${cmdFile}")
    }
    if (output.trim()) log.debug(output)

    // symbol table of the final resource table: "type name" -> [javaType, value]
    def symbols = [:]
    new File(aaptOut, 'R.txt').eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m) symbols["${m[0][2]} ${m[0][3]}".toString()] = [m[0][1], m[0][4]]
    }

    if (rMode == 'rtxt') {
        def byPkg = [:]
        resLibs.each { lib ->
            if (!lib.pkg || lib.pkg == appPackage) return
            def keys = byPkg.computeIfAbsent(lib.pkg) { new LinkedHashSet() }
            File rtxt = new File(lib.dir, 'R.txt')
            if (rtxt.isFile()) {
                rtxt.eachLine { line ->
                    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
                    if (m) keys << "${m[0][2]} ${m[0][3]}".toString()
                }
            } else if (lib.res) {
                keys.addAll(symbols.keySet())          // no R.txt: give it everything
            }
        }
        // in-house library namespaces of src/main/java (android.own.packages): every app symbol,
        // as AGP gives a library module's R in the app
        props.getProperty('android.own.packages', '').tokenize(', \n').each { byPkg[it] = new LinkedHashSet(symbols.keySet()) }
        def missing = [:]
        byPkg.each { pkg, keys ->
            if (!keys) return
            def types = new TreeMap()
            keys.each { String k ->
                def (type, name) = k.split(' ')
                def v = symbols[k] ?: (type == 'navigation' ? symbols["xml ${name}".toString()] : null)
                if (v == null) { missing[pkg] = (missing[pkg] ?: 0) + 1; return }
                types.computeIfAbsent(type) { [] } << "        public static final ${v[0]} ${name} = ${v[1]};".toString()
            }
            def sb = new StringBuilder("/* generated from R.txt by android-aars.groovy */\npackage ${pkg};\n\npublic final class R {\n    private R() {}\n")
            types.each { type, lines ->
                sb << "\n    public static final class ${type} {\n        private ${type}() {}\n" << lines.join('\n') << '\n    }\n'
            }
            sb << '}\n'
            File out = new File(rDir, pkg.replace('.', '/') + '/R.java')
            out.parentFile.mkdirs()
            out.setText(sb.toString(), 'UTF-8')
        }
        // e.g. paging-runtime 2.1.2's R.txt still lists coordinatorlayout symbols (it was built
        // against recyclerview 1.0.0 -> legacy-support-core-ui); unused, so only logged.
        if (missing) log.info("R.txt symbols without a resource in the final table (skipped): ${missing}")
    }

    if (navNames) {   // add R.navigation (compiled as xml) back into aapt-written R.java files
        rDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (f.name != 'R.java') return
            String src = f.getText('UTF-8')
            if (src.contains('class navigation')) return
            def m = (src =~ /(?s)public static final class xml \{(.*?)\n    \}/)
            if (!m.find()) return
            def fields = m.group(1).readLines().findAll { l -> navNames.any { n -> l.contains(" int ${n}=") } }
            if (!fields) return
            int end = src.lastIndexOf('}')
            f.setText(src.substring(0, end) + '    public static final class navigation {\n' +
                    fields.join('\n') + '\n    }\n' + src.substring(end), 'UTF-8')
        }
    }
}

project.properties.setProperty('android.resource.apk', apk.path)
new File(buildDir, 'tmp').mkdirs()     // java.io.tmpdir of the surefire JVM (see argLine)
log.info("Android AARs/resources prepared in ${System.currentTimeMillis() - t0} ms")
