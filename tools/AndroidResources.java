import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Android resource step for a plain-Maven build (no Android Gradle Plugin, no Android SDK).
 * exec-maven-plugin runs it at generate-sources with the JDK's single-file source launcher:
 *
 * <pre>java tools/AndroidResources.java key=value ...</pre>
 *
 * <ol>
 *   <li>unzips every AAR listed by dependency:build-classpath (Maven resolution order);
 *   <li>explodes each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs into
 *       target/test-classes), so kotlinc, javac and surefire see them like the module's own
 *       classes: this is what makes AARs usable in ONE Maven invocation;
 *   <li>runs Debian's aapt (v1) once over the app res + every AAR's res/ (overlays,
 *       --auto-add-overlay) against the API-29 framework-res.apk: R.java for the app package and
 *       for every library package, plus the binary resources APK (resources.arsc, compiled XML,
 *       compiled AndroidManifest.xml);
 *   <li>writes com/android/tools/test_config.properties for Robolectric (binary resources).
 * </ol>
 */
public class AndroidResources {

  /**
   * Each argument is key=value split at the first '=', so a value may itself hold '='. An argument
   * with no '=' stops the run, and a key given twice keeps the last value.
   */
  public static void main(String[] args) throws Exception {
    Properties a = new Properties();
    for (String arg : args) {
      int eq = arg.indexOf('=');
      if (eq < 0) throw new IllegalArgumentException("expected key=value, got " + arg);
      a.setProperty(arg.substring(0, eq), arg.substring(eq + 1));
    }
    Path target = Paths.get(req(a, "buildDir")).toAbsolutePath();
    // sources and leftOut are required only when sourceTree is given.
    if (a.containsKey("sourceTree")) {
      linkSources(Paths.get(req(a, "sources")), Paths.get(req(a, "leftOut")),
          Paths.get(req(a, "sourceTree")));
    }
    Path manifest = Paths.get(req(a, "manifest")).toAbsolutePath();
    Path appRes = Paths.get(req(a, "res")).toAbsolutePath();
    String appPackage = req(a, "package");
    String aapt = req(a, "aapt");
    Path framework = Paths.get(req(a, "frameworkRes"));
    Path mainList = Paths.get(req(a, "mainAars"));
    Path testList = Paths.get(req(a, "testAars"));
    // extra-packages  : aapt --extra-packages writes a full copy of the app R for every library
    //                   package (simplest; ~2 MB of Java per package with material).
    // library-symbols : aapt writes the app R + R.txt; each library package gets an R with just
    //                   the symbols of its own AAR R.txt, values taken from the app R.txt (what
    //                   AGP does; ~20x less Java to compile).
    String rClasses = a.getProperty("rClasses", "extra-packages");
    // >0: drop AAR res dirs qualified -vNN with NN above this API (framework-res is API 29, so
    // e.g. material 1.6's values-v31 -> @android:color/system_* cannot compile). Opt-in, since
    // it changes behaviour on newer SDKs (no Material You dynamic palette).
    int dropResAboveApi = Integer.parseInt(a.getProperty("dropResAboveApi", "0").trim());
    // Other packages of this app whose code names their own R (modules merged into this one):
    // each gets a full copy of the app R, whatever rClasses says.
    String appPackages = a.getProperty("appPackages", "").trim();
    // AARs still built against the old support library ("groupId:artifactId", comma-separated):
    // Jetifier (on this program's class path) rewrites them to androidx before they are unpacked.
    List<String> jetify = new ArrayList<>();
    for (String g : a.getProperty("jetify", "").split(",")) {
      // A coordinate becomes a path fragment that is matched against the AAR's repository path, so
      // "com.example:lib" gives "/com/example/lib/". Blank entries are skipped, so an empty jetify
      // means none.
      if (!g.isBlank()) jetify.add("/" + g.trim().replace('.', '/').replace(':', '/') + "/");
    }

    Path classes = target.resolve("classes");
    Path testClasses = target.resolve("test-classes");
    Path work = target.resolve("aar");
    Path exploded = target.resolve("aar-exploded-files.txt");
    Path gen = target.resolve("generated-sources/aapt");
    Path aaptOut = target.resolve("aapt");
    Path apk = aaptOut.resolve("resources.ap_");
    Path testConfig =
        target.resolve("generated-test-resources/aapt/com/android/tools/test_config.properties");

    if (!Files.isRegularFile(framework)) {
      fail(framework + " not found: apt-get install aapt android-framework-res");
    }
    long t0 = System.nanoTime();
    List<Path> mainAars = readAarList(mainList);
    Set<Path> testOnly = new LinkedHashSet<>(readAarList(testList));
    // An AAR that is both a main and a test dependency counts as main only, so its classes go to
    // target/classes just once.
    testOnly.removeAll(mainAars);

    // remove what the previous run unpacked/exploded (dependency versions may have changed)
    if (Files.isRegularFile(exploded)) {
      // Recorded paths are relative to buildDir. target/classes itself is kept, so only the files
      // this step put there last time are removed.
      for (String f : Files.readAllLines(exploded, StandardCharsets.UTF_8)) {
        if (!f.isBlank()) Files.deleteIfExists(target.resolve(f));
      }
    }
    deleteTree(work);
    deleteTree(gen);
    deleteTree(aaptOut);
    for (Path d : List.of(work, classes, testClasses, gen, aaptOut)) Files.createDirectories(d);

    List<String> explodedFiles = new ArrayList<>();
    List<Path> resDirs = new ArrayList<>();
    Set<String> libraryPackages = new LinkedHashSet<>();
    Map<String, List<Path>> symbolFiles = new LinkedHashMap<>();
    for (Path aar : mainAars) {
      String aarPath = aar.toString().replace(File.separatorChar, '/');
      // Jetifier runs before unpacking, so the unpacked classes and res are already rewritten to
      // androidx.
      if (jetify.stream().anyMatch(aarPath::contains)) aar = jetify(aar, target.resolve("jetified"));
      Path dir = unpackAar(aar, work);
      explodeJars(dir, classes, target, explodedFiles);
      Path res = dir.resolve("res");
      Path rTxt = dir.resolve("R.txt");
      // A res folder that holds only subfolders counts as having no resources.
      boolean hasRes = Files.isDirectory(res) && !isEmptyTree(res);
      boolean hasSymbols = Files.isRegularFile(rTxt) && Files.size(rTxt) > 0;
      if (hasRes) {
        // Dropping comes before the rewrite, so dropped folders are never rewritten.
        if (dropResAboveApi > 0) dropResDirsAboveApi(res, dropResAboveApi);
        fixResForAaptV1(res);
        resDirs.add(res);
      }
      // An AAR with only an R.txt still gets a library R. The app's own package is skipped because
      // aapt writes that R anyway. Several AARs may share a package, so its R.txt files are
      // gathered in a list.
      if (hasRes || hasSymbols) {
        String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
        if (pkg != null && !pkg.equals(appPackage)) {
          libraryPackages.add(pkg);
          if (hasSymbols) symbolFiles.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
        }
      }
    }
    // Test-only AARs give classes only: their res is not passed to aapt and they get no R.
    for (Path aar : testOnly) {
      explodeJars(unpackAar(aar, work), testClasses, target, explodedFiles);
    }
    // This is written before aapt runs, so a failed aapt still leaves the record that the next run
    // cleans up with.
    Files.write(exploded, explodedFiles, StandardCharsets.UTF_8);
    long t1 = System.nanoTime();
    System.out.printf(
        "[android] %d AARs (+%d test-only) unpacked, %d res dirs, %d library R packages, %d ms%n",
        mainAars.size(), testOnly.size(), resDirs.size(), libraryPackages.size(), ms(t0, t1));

    // aapt v1: the first -S is the base, later ones are overlays (left wins on duplicates), and
    // --auto-add-overlay lets overlays add new resources. Maven's order lists dependents before
    // their dependencies, as the Android Gradle Plugin's merge priority does.
    boolean librarySymbols = rClasses.equals("library-symbols");
    List<String> cmd = new ArrayList<>();
    // -f overwrites earlier output, and -m writes R.java under package folders in the -J folder.
    Collections.addAll(cmd, aapt, "package", "-f", "-m", "--auto-add-overlay");
    Collections.addAll(cmd, "-M", manifest.toString(), "-I", framework.toString());
    Collections.addAll(cmd, "-S", appRes.toString());
    for (Path r : resDirs) Collections.addAll(cmd, "-S", r.toString());
    Collections.addAll(cmd, "-J", gen.toString(), "-F", apk.toString());
    List<String> extraPackages = new ArrayList<>();
    // appPackages goes in as given, so several packages must already be separated by ':', the same
    // separator used for the joined list.
    if (!appPackages.isEmpty()) extraPackages.add(appPackages);
    if (librarySymbols) {
      Collections.addAll(cmd, "--output-text-symbols", aaptOut.toString());
    } else if (!libraryPackages.isEmpty()) {
      // With library-symbols, library packages get no extra copy of the app R; their R is written
      // from R.txt after aapt.
      extraPackages.add(String.join(":", libraryPackages));
    }
    if (!extraPackages.isEmpty()) {
      Collections.addAll(cmd, "--extra-packages", String.join(":", extraPackages));
    }
    // The exact command is kept beside the output so a failing run can be repeated by hand.
    Files.write(aaptOut.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
    int rc;
    try {
      // inheritIO sends aapt's messages straight to the build log.
      rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    } catch (IOException e) {
      fail("cannot run '" + aapt + "' (" + e.getMessage() + "): apt-get install aapt");
      // This is never reached, since fail exits, but it lets the compiler see rc as assigned.
      return;
    }
    if (rc != 0) fail("aapt failed (exit " + rc + "): " + String.join(" ", cmd));
    if (librarySymbols) {
      Map<String, String> values = readSymbols(aaptOut.resolve("R.txt"));
      // A package seen with res but no R.txt has no list here, and it gets an R with no nested
      // classes.
      for (String pkg : libraryPackages) writeLibraryR(pkg, symbolFiles.get(pkg), values, gen);
    }
    long t2 = System.nanoTime();
    System.out.printf("[android] aapt (%s) %d ms -> %s%n", rClasses, ms(t1, t2), apk);

    // Robolectric 4.18.1 (binary resources mode) reads exactly these three keys.
    Files.createDirectories(testConfig.getParent());
    Properties cfg = new Properties();
    cfg.setProperty("android_merged_manifest", manifest.toString());
    cfg.setProperty("android_resource_apk", apk.toString());
    cfg.setProperty("android_custom_package", appPackage);
    // Properties.load(InputStream) reads ISO-8859-1, so the file is written in that encoding.
    try (Writer w = Files.newBufferedWriter(testConfig, StandardCharsets.ISO_8859_1)) {
      cfg.store(w, "generated by tools/AndroidResources.java");
    }
  }

  // ---------------------------------------------------------------- sources

  /**
   * Mirrors the source folder as symbolic links, leaving out the files named in the left-out list
   * (one path relative to the source folder per line, then the reason; '#' starts a comment), so
   * that kotlinc and javac compile all the others.
   */
  private static void linkSources(Path sources, Path leftOutList, Path tree) throws IOException {
    Set<String> leftOut = new LinkedHashSet<>();
    for (String line : Files.readAllLines(leftOutList, StandardCharsets.UTF_8)) {
      // '#' cuts the rest of the line and only the first word is kept, so a listed path cannot
      // hold spaces or '#'. Paths use '/' on every OS.
      String entry = line.replaceAll("#.*", "").trim();
      if (!entry.isEmpty()) leftOut.add(entry.split("\\s+")[0]);
    }
    // Clearing first drops links to files that were since removed or left out. createSymbolicLink
    // would also fail on a link that already exists.
    deleteTree(tree);
    Path root = sources.toAbsolutePath();
    List<Path> files;
    try (Stream<Path> s = Files.walk(root)) {
      files = s.filter(Files::isRegularFile).collect(Collectors.toList());
    }
    int linked = 0;
    for (Path f : files) {
      String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
      // Removing each matched entry leaves in leftOut only the names that matched no file.
      if (leftOut.remove(rel)) continue;
      Path link = tree.resolve(rel);
      Files.createDirectories(link.getParent());
      Files.createSymbolicLink(link, f);
      linked++;
    }
    for (String missing : leftOut) System.out.println("[android] note: left-out " + missing + " not found");
    System.out.printf("[android] %d source files linked into %s%n", linked, tree);
  }

  // ---------------------------------------------------------------- AARs

  /** dependency:build-classpath output: entries separated by File.pathSeparator. */
  private static List<Path> readAarList(Path file) throws IOException {
    List<Path> out = new ArrayList<>();
    // Jar entries are ignored. An empty file gives one empty entry, which is not an AAR, so the
    // list comes out empty.
    for (String e : Files.readString(file).trim().split(File.pathSeparator)) {
      if (e.trim().endsWith(".aar")) out.add(Paths.get(e.trim()));
    }
    return out;
  }

  /** Runs Jetifier's processor (support library -> androidx) over one AAR; returns the new file. */
  private static Path jetify(Path aar, Path outDir) throws Exception {
    Files.createDirectories(outDir);
    Path out = outDir.resolve(aar.getParent().getParent().getFileName() + "-" + aar.getFileName());
    // Jetifier is looked up by reflection only when an AAR is to be jetified, so it has to be on
    // the class path only then.
    Object config = Class.forName("com.android.tools.build.jetifier.core.config.ConfigParser")
        .getField("INSTANCE").get(null);
    config = config.getClass().getMethod("loadDefaultConfig").invoke(config);
    Class<?> processorClass = Class.forName("com.android.tools.build.jetifier.processor.Processor");
    Object companion = processorClass.getField("Companion").get(null);
    Class<?> configClass = Class.forName("com.android.tools.build.jetifier.core.config.Config");
    Object processor = companion.getClass()
        .getMethod("createProcessor", configClass, boolean.class, boolean.class, boolean.class,
            String.class, String.class)
        .invoke(companion, config, false, false, true, null, null);
    Object mapping = Class.forName("com.android.tools.build.jetifier.processor.FileMapping")
        .getConstructor(File.class, File.class).newInstance(aar.toFile(), out.toFile());
    processorClass.getMethod("transform", Set.class, boolean.class)
        .invoke(processor, Set.of(mapping), true);
    return out;
  }

  private static Path unpackAar(Path aar, Path work) throws IOException {
    // repository layout .../groupId/artifactId/version/artifactId-version.aar
    Path group = aar.getParent().getParent().getParent();
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    // The last folder of the groupId is part of the name, so AARs with the same artifactId in
    // different groups do not share a folder.
    Path dir = work.resolve(group.getFileName() + "_" + name);
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String n = e.getName();
        boolean wanted =
            n.equals("AndroidManifest.xml")
                || n.equals("R.txt")
                || n.equals("classes.jar")
                || (n.startsWith("libs/") && n.endsWith(".jar"))
                || n.startsWith("res/");
        // Other entries are not extracted.
        if (!wanted || e.isDirectory()) continue;
        Path out = dir.resolve(n).normalize();
        // An entry whose normalised path leaves dir, such as "../x", is refused rather than
        // written outside the work folder.
        if (!out.startsWith(dir)) throw new IOException("bad entry " + n + " in " + aar);
        Files.createDirectories(out.getParent());
        try (InputStream in = zip.getInputStream(e)) {
          Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    return dir;
  }

  private static void explodeJars(Path aarDir, Path dest, Path target, List<String> record)
      throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    Path libs = aarDir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (Stream<Path> s = Files.list(libs)) {
        // classes.jar is copied first, then libs/ in name order. A class found in several jars
        // ends up as the last one written, and across AARs the later AAR in the list wins.
        s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    }
    byte[] buf = new byte[64 * 1024];
    for (Path jar : jars) {
      try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
          String n = e.getName();
          // Manifests and module descriptors of different jars would overwrite one another in the
          // shared folder. META-INF/versions entries are dropped, so only the base class files are
          // used.
          if (e.isDirectory()
              || n.equals("META-INF/MANIFEST.MF")
              || n.endsWith("module-info.class")
              || n.startsWith("META-INF/versions/")) continue;
          Path out = dest.resolve(n).normalize();
          if (!out.startsWith(dest)) throw new IOException("bad entry " + n + " in " + jar);
          Files.createDirectories(out.getParent());
          try (OutputStream os = Files.newOutputStream(out)) {
            int r;
            while ((r = zin.read(buf)) > 0) os.write(buf, 0, r);
          }
          // Paths are recorded relative to buildDir, which is how main resolves them on the next
          // run. The same path may appear more than once.
          record.add(target.relativize(out).toString());
        }
      }
    }
  }

  private static String manifestPackage(Path manifest) throws Exception {
    if (!Files.isRegularFile(manifest)) return null;
    String pkg =
        DocumentBuilderFactory.newInstance()
            .newDocumentBuilder()
            .parse(manifest.toFile())
            .getDocumentElement()
            .getAttribute("package");
    // The DOM's getAttribute gives "" for a missing attribute. Both cases become null, so such an
    // AAR gets no library R.
    return pkg == null || pkg.isEmpty() ? null : pkg;
  }

  // ---------------------------------------------------------------- aapt v1 compatibility

  private static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)/>");
  /**
   * Only values with a '%' match: "30%" and "-5%p" do, "30dp" does not.
   */
  private static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen name=\"([^\"]+)\">\\s*([-0-9.]+%p?)\\s*</dimen>");
  /**
   * Every attr tag in a values file is matched, inside a declare-styleable or not; only those
   * named "android:..." lose their format.
   */
  private static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*>");
  private static final Pattern FORMAT_ATTR = Pattern.compile("\\sformat=\"[^\"]*\"");
  /**
   * The pattern is anchored at the end, where the version qualifier sits: "values-night-v31" gives
   * 31 and "drawable-v21" gives 21.
   */
  private static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");

  /**
   * AARs built by current AGP carry resource XML that only aapt2 accepts. Semantically neutral
   * rewrites make it acceptable to aapt v1:
   *
   * <ul>
   *   <li>values: {@code <id name="x"/>} -> {@code <item type="id" name="x"/>} (aapt v1: "Found
   *       tag id where item is expected");
   *   <li>values: {@code <attr name="android:foo" format="..."/>} in a declare-styleable -> no
   *       format (aapt v1: "Attribute "android:foo" has already been defined");
   *   <li>values: {@code <dimen name="x">30%</dimen>} -> {@code <item type="dimen"
   *       format="fraction" ...>} (aapt v1: "Fraction types not allowed");
   *   <li>layouts/menus/xml: {@code "@id/x"} -> {@code "@+id/x"} (aapt v1 cannot forward-reference
   *       an id declared later in the same file: "No resource found that matches the given name").
   * </ul>
   */
  private static void fixResForAaptV1(Path res) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path f : files) {
      String xml = Files.readString(f, StandardCharsets.UTF_8);
      String fixed;
      // This also covers qualified folders such as values-v21 and values-night.
      if (f.getParent().getFileName().toString().startsWith("values")) {
        fixed = ID_TAG.matcher(xml).replaceAll("<item type=\"id\"$1/>");
        fixed =
            FRACTION_DIMEN
                .matcher(fixed)
                .replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        Matcher m = ATTR_TAG.matcher(fixed);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String tag = m.group();
          if (tag.contains("name=\"android:")) tag = FORMAT_ATTR.matcher(tag).replaceAll("");
          m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        fixed = sb.toString();
      } else {
        // This applies to every non-values XML file, and only to attribute values that start with
        // the reference.
        fixed = xml.replace("\"@id/", "\"@+id/");
      }
      // Unchanged files are not rewritten, so they keep their timestamps.
      if (!fixed.equals(xml)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
    }
  }

  private static void dropResDirsAboveApi(Path res, int maxApi) throws IOException {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) {
      dirs = s.filter(Files::isDirectory).collect(Collectors.toList());
    }
    for (Path d : dirs) {
      Matcher m = API_QUALIFIER.matcher(d.getFileName().toString());
      // With maxApi 29, values-v31 is dropped and values-v28 is kept.
      if (m.find() && Integer.parseInt(m.group(1)) > maxApi) {
        System.out.println("[android] dropping " + res.getParent().getFileName() + "/res/"
            + d.getFileName() + " (API > " + maxApi + ")");
        deleteTree(d);
      }
    }
  }

  // ---------------------------------------------------------------- R.txt based library R

  /** Parses an R.txt: key "type name" (or "type[] name") -> value text. */
  private static Map<String, String> readSymbols(Path rTxt) throws IOException {
    Map<String, String> out = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rTxt, StandardCharsets.UTF_8)) {
      // The limit of 4 keeps a styleable's brace list as one value. Lines with fewer parts, such
      // as blank ones, are skipped.
      String[] p = line.trim().split(" ", 4); // int[] styleable Name { 0x.., 0x.. }
      if (p.length < 4) continue;
      // "int attr foo 0x1" becomes key "attr foo", and "int[] styleable Foo { ... }" becomes
      // "styleable[] Foo".
      out.put((p[0].equals("int[]") ? p[1] + "[]" : p[1]) + " " + p[2], p[3]);
    }
    return out;
  }

  /** Writes pkg.R with the symbols of the library's own R.txt and the merged (app) values. */
  private static void writeLibraryR(
      String pkg, List<Path> rTxts, Map<String, String> values, Path gen) throws IOException {
    Map<String, TreeMap<String, String>> byType = new TreeMap<>();
    List<String> missing = new ArrayList<>();
    // A package with no R.txt gets an R with no nested classes.
    for (Path rTxt : rTxts == null ? List.<Path>of() : rTxts) {
      for (String key : readSymbols(rTxt).keySet()) {
        String value = values.get(key);
        if (value == null) { // e.g. material 1.4.0 R.txt lists appcompat 1.1.0 symbols 1.3.1 dropped
          missing.add(key);
          continue;
        }
        // "styleable[] Foo" and "styleable Foo_bar" both land in class styleable.
        String type = key.substring(0, key.indexOf(' ')).replace("[]", "");
        String name = key.substring(key.indexOf(' ') + 1);
        // The value text is copied as it stands; a styleable's "{ 0x1, 0x2 }" is already a valid
        // array initializer.
        String decl =
            (key.startsWith("styleable[] ") ? "public static final int[] " : "public static final int ")
                + name + " = " + value + ";";
        // Entries are keyed by the full key, so a symbol listed in several R.txt files of one
        // package is written once, and entries come out sorted.
        byType.computeIfAbsent(type, t -> new TreeMap<>()).put(key, decl);
      }
    }
    // Skipped symbols are missing from the library R, so code that names them fails at compile
    // time, not in this step.
    if (!missing.isEmpty()) {
      System.out.printf("[android] note: %d symbols of %s's R.txt are not in the merged"
          + " resources (e.g. %s)%n", missing.size(), pkg, missing.get(0));
    }
    StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidResources.java */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n");
      sb.append("    private ").append(t.getKey()).append("() {}\n");
      for (String decl : t.getValue().values()) sb.append("    ").append(decl).append('\n');
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString(), StandardCharsets.UTF_8);
  }

  // ---------------------------------------------------------------- helpers

  private static String req(Properties a, String key) {
    String v = a.getProperty(key);
    // An empty value counts as missing.
    if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing " + key + "=...");
    return v;
  }

  private static void fail(String message) {
    System.err.println("[android] ERROR: " + message);
    // This ends the JVM with status 1, which fails the exec-maven-plugin step.
    System.exit(1);
  }

  private static long ms(long from, long to) {
    // The result is truncated: 2_999_999 ns gives 2 ms.
    return (to - from) / 1_000_000;
  }

  private static boolean isEmptyTree(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      // This is also true when dir holds only empty folders.
      return s.noneMatch(Files::isRegularFile);
    }
  }

  private static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      // Reverse order puts children before their parents, so each folder is empty when it is
      // deleted. Files.walk does not follow links, so a tree of symbolic links loses only the
      // links, not their targets.
      for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
        Files.delete(p);
      }
    }
  }
}
