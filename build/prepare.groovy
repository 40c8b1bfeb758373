// Prepares the build before anything is compiled (README, "The build"):
//  1. puts the classes.jar of each AAR dependency on the class paths (those of scope provided, v1's
//     support library, on the compile class path only: their resources are not linked);
//  2. links src/main/java, less the paths in out-of-build.txt, into target/build-src;
//  3. links the resources with aapt2 (build/resources.groovy).
import org.apache.maven.artifact.handler.DefaultArtifactHandler

import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipFile

File target = new File(project.build.directory)
File base = project.basedir

// 1. AARs
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
List<File> aars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(target, a.scope == 'provided' ? "aar/${a.groupId}/${a.artifactId}" : "aar/${a.artifactId}")
    File jar = new File(dir, 'classes.jar')
    if (!jar.exists()) {
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                File out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { it << zip.getInputStream(e) }
            }
        }
    }
    a.file = jar
    a.artifactHandler = jarHandler
    if (a.scope != 'provided') aars << dir // provided (v1's support library): compile class path only, res not linked
}

// 2. Sources
Set<String> excluded = new File(base, 'out-of-build.txt').readLines()
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }.collect { it.replaceAll(/\/+$/, '') } as Set
Path src = base.toPath().resolve('src/main/java')
Path tree = Path.of(project.properties['build.src'])
if (Files.exists(tree)) tree.toFile().deleteDir()
int kept = 0, left = 0
Files.walk(src).filter { Files.isRegularFile(it) }.forEach { Path f ->
    String rel = 'src/main/java/' + src.relativize(f).toString()
    boolean out = false
    for (String p = rel; p.contains('/'); p = p.substring(0, p.lastIndexOf('/'))) {
        if (excluded.contains(p)) { out = true; break }
    }
    if (out) { left++; return }
    Path link = tree.resolve(src.relativize(f).toString())
    Files.createDirectories(link.parent)
    Files.createLink(link, f)
    kept++
}
log.info("Sources: ${kept} files of src/main/java in the build, ${left} on out-of-build.txt")
project.compileSourceRoots.clear()
project.addCompileSourceRoot(tree.toString())
project.addCompileSourceRoot(new File(base, 'stubs').path)
project.addCompileSourceRoot(project.properties['generated.r'])

// 3. Resources
def resources = new GroovyShell(this.binding).parse(new File(base, 'build/resources.groovy'))
resources.binding.setVariable('aars', aars)
resources.run()
