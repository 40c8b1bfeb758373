// Links the resources (README, "The build"): the res/ of each AAR and src/main/res, with aapt2
// against Debian's framework-res.apk (API 29), into the resource APK that Robolectric loads and the
// R classes of com.belrator.android and of each library package.
// Library entries that need a newer framework are dropped from the copies that are linked: the
// folders for API 31 and up, <macro> (its references take the macro's value) and android:lStar.
import java.nio.file.Files

File target = new File(project.build.directory)
File base = project.basedir
File work = new File(target, 'aapt')
String framework = project.properties['framework.res']
String appPackage = 'com.belrator.android'
File manifest = new File(base, 'src/main/AndroidManifest.xml')

def run = { List<String> cmd ->
    def p = cmd.execute()
    def err = new StringBuilder()
    p.consumeProcessOutput(new StringBuilder(), err)
    if (p.waitFor() != 0) throw new IllegalStateException("${cmd.take(3).join(' ')} failed:\n${err}")
}

def filtered = { File res, File out ->
    if (out.exists()) out.deleteDir()
    Map<String, String> macros = [:]
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml')) (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
    }
    res.eachDir { dir ->
        def api = (dir.name =~ /-v(\d+)$/)
        if (api.find() && api.group(1).toInteger() > 29) return
        dir.eachFile { f ->
            File copy = new File(out, "${dir.name}/${f.name}")
            copy.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), copy.toPath()); return }
            copy.text = f.text
                    .replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
                    .replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] }
                    .replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
                    .replaceAll(/\s*android:lStar="[^"]*"/, '')
        }
    }
}

// Compile: libraries once (cached under target/aapt), the app's own resources on every build.
List<String> overlays = []
Map<String, File> libraries = [:]
aars.each { File aar ->
    File res = new File(aar, 'res')
    def pkg = (new File(aar, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)
    if (pkg.find() && new File(aar, 'R.txt').length() > 0) libraries[pkg.group(1)] = aar
    if (!res.isDirectory() || !res.list()) return
    File zip = new File(work, "compiled/${aar.name}.zip")
    if (!zip.exists()) {
        File copy = new File(work, "res/${aar.name}")
        filtered(res, copy)
        zip.parentFile.mkdirs()
        run(['aapt2', 'compile', '--dir', copy.path, '-o', zip.path])
    }
    overlays += ['-R', zip.path]
}
File appRes = new File(base, 'src/main/res')
if (appRes.isDirectory()) {
    File zip = new File(work, 'compiled/app.zip')
    run(['aapt2', 'compile', '--dir', appRes.path, '-o', zip.path])
    overlays += ['-R', zip.path]
}

// Assets: each AAR's assets/ and src/main/assets, merged as an APK's are (the app's own last), which the link packs into the APK
File assets = new File(target, 'assets')
if (assets.exists()) assets.deleteDir()
assets.mkdirs()
(aars.collect { new File(it, 'assets') } + [new File(base, 'src/main/assets')]).findAll { it.isDirectory() }.each { File dir ->
    dir.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        File copy = new File(assets, dir.toPath().relativize(f.toPath()).toString())
        copy.parentFile.mkdirs()
        Files.copy(f.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
    }
}

// Link
File apk = new File(target, 'resources.ap_')
File symbols = new File(work, 'R.txt')
run(['aapt2', 'link', '-o', apk.path, '-I', framework, '--manifest', manifest.path, '--auto-add-overlay',
     '--output-text-symbols', symbols.path, '-A', assets.path] + overlays)

// R classes. Each styleable lists its attributes sorted by id; an attribute of the framework that a
// library declares but this framework-res lacks (android:lStar) keeps its slot and its id.
Map<String, Map<String, String>> values = [:].withDefault { [:] }   // type -> name -> value
Map<String, Map<String, Integer>> styleables = [:].withDefault { [:] } // styleable -> attr -> id
symbols.eachLine { line ->
    def (kind, type, name, value) = line.split(' ', 4)
    if (type == 'styleable') {
        if (kind == 'int[]') styleables[name]
    } else {
        values[type][name] = value
    }
}
def slotsOf = { File rTxt ->
    Map<String, List<Integer>> arrays = [:]
    Map<String, Map<String, Integer>> slots = [:].withDefault { [:] }
    String owner = null // the index entries of a styleable follow its array
    rTxt.eachLine { line ->
        def (kind, type, name, value) = line.split(' ', 4)
        if (type != 'styleable') return
        if (kind == 'int[]') {
            owner = name
            arrays[name] = value.replaceAll(/[{}\s]/, '').split(',').findAll { it }.collect { Long.decode(it).intValue() }
        } else if (owner && name.startsWith(owner + '_')) {
            slots[owner][name.substring(owner.length() + 1)] = value.toInteger()
        }
    }
    [arrays, slots]
}
def (appArrays, appSlots) = slotsOf(symbols)
appSlots.each { s, attrs -> attrs.each { attr, index -> styleables[s][attr] = appArrays[s][index] } }
Map<String, Set<String>> namesOf = [:]
libraries.each { pkg, aar ->
    def (arrays, slots) = slotsOf(new File(aar, 'R.txt'))
    slots.each { s, attrs ->
        attrs.each { attr, index ->
            if (styleables.containsKey(s) && !styleables[s].containsKey(attr) && attr.startsWith('android_')) {
                styleables[s][attr] = arrays[s][index]
            }
        }
    }
    namesOf[pkg] = new File(aar, 'R.txt').readLines().collect { it.split(' ')[1] + '/' + it.split(' ')[2] } as Set
}
def writeR = { String pkg, Set<String> only ->
    def out = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    String mod = pkg == appPackage ? 'public static final' : 'public static'
    (values.keySet() + 'styleable').sort().each { type ->
        def body = new StringBuilder()
        if (type == 'styleable') {
            styleables.sort().each { s, attrs ->
                if (only != null && !only.contains("styleable/${s}".toString())) return
                def sorted = attrs.entrySet().sort { Integer.toUnsignedLong(it.value) }
                body << "    ${mod} int[] ${s} = { ${sorted.collect { String.format('0x%08x', it.value) }.join(', ')} };\n"
                sorted.eachWithIndex { e, i -> body << "    ${mod} int ${s}_${e.key} = ${i};\n" }
            }
        } else {
            values[type].sort().each { name, value ->
                if (only == null || only.contains("${type}/${name}".toString())) body << "    ${mod} int ${name} = ${value};\n"
            }
        }
        if (body) out << "  public static final class ${type} {\n" << body << "  }\n"
    }
    out << "}\n"
    File file = new File(project.properties['generated.r'], pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.text = out.toString()
}
new File(project.properties['generated.r']).deleteDir()
writeR(appPackage, null)
writeR('it.dralefen.sdk', null) // the visual-search SDK (it/dralefen) names its own R: the app's resources, as aapt2's --extra-packages makes it
namesOf.each { pkg, names -> if (pkg != appPackage) writeR(pkg, names) }

// What Robolectric loads (its binary resource mode)
File config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${apk.path}
android_merged_manifest=${manifest.path}
android_merged_assets=${assets.path}
android_custom_package=${appPackage}
"""
log.info("Resources: ${apk.name} linked, R written for ${namesOf.size() + 1} packages")
