// Build helper: Maven puts no AAR's classes on a class path, so this copies the classes.jar and
// libs/*.jar of every AAR in the folder args[0] into the class folder args[1].
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnpackAars {
  public static void main(String[] args) throws IOException {
    // Both arguments are needed: the class folder args[1] is read first, so a missing argument
    // throws before any AAR is opened.
    Path classes = Path.of(args[1]);
    // The glob takes only .aar files directly in args[0], in no set order, so when two AARs hold
    // the same class, whichever is copied last wins.
    try (DirectoryStream<Path> aars = Files.newDirectoryStream(Path.of(args[0]), "*.aar")) {
      for (Path aar : aars) {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
          for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            String name = entry.getName();
            // Only jars directly under libs qualify: libs/a.jar matches, libs/x/a.jar does not.
            if (name.equals("classes.jar") || name.matches("libs/[^/]+\\.jar")) {
              // readAllBytes reads just the current entry, so each nested jar is held whole in
              // memory before it is unpacked.
              unpackJar(new ZipInputStream(new ByteArrayInputStream(zip.readAllBytes())), classes);
            }
          }
        }
      }
    }
  }

  private static void unpackJar(ZipInputStream jar, Path classes) throws IOException {
    for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
      String name = entry.getName();
      // Signatures and the manifest belong to the jar; META-INF/*.kotlin_module is kept.
      if (entry.isDirectory() || name.equals("META-INF/MANIFEST.MF")
          || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) {
        continue;
      }
      Path target = classes.resolve(name);
      // Directory entries are skipped, so each file's parent folders are made here.
      Files.createDirectories(target.getParent());
      Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
    }
  }
}
