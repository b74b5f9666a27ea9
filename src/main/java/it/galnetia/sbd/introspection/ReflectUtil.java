package it.galnetia.sbd.introspection;

import it.galnetia.sbd.obj.OggettoSBD;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Logger;

public class ReflectUtil {

	public static ArrayList<String> getClassNamesFromPackage(String packageName) throws IOException{
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		ArrayList<String> names = new ArrayList<String>();

		// convert to a resource path ending with /
		packageName = packageName.replace(".", "/") + "/";
		URL packageURL = classLoader.getResource(packageName);

		if(packageURL.getProtocol().equals("jar")) {
			String jarFileName;
			JarFile jf;
			Enumeration<JarEntry> jarEntries;
			String entryName;

			// build jar file name, then loop through zipped entries
			jarFileName = packageURL.getFile();
			// The jar URL's file part looks like "file:/C:/lib/a.jar!/it/galnetia/". Dropping the 5
			// characters of "file:" and cutting at "!" leaves "/C:/lib/a.jar". A drive colon at
			// index 2 then loses its leading slash, giving "C:/lib/a.jar".
			jarFileName = jarFileName.substring(5,jarFileName.indexOf("!"));
			if (jarFileName.indexOf(':') == 2)
				jarFileName = jarFileName.substring(1);
			// Percent escapes in the path, such as %20, must be decoded before the file can be
			// opened.
			jarFileName = URLDecoder.decode(jarFileName, "UTF-8");
			jf = new JarFile(jarFileName);
			jarEntries = jf.entries();
			while(jarEntries.hasMoreElements()){
				entryName = jarEntries.nextElement().getName();
				// Keeps only non-directory entries under the package path with more than 5
				// characters after the prefix.
				if(entryName.startsWith(packageName) && entryName.length()>packageName.length() + 5 && !entryName.endsWith("/")){
					// Strips the package prefix and the extension, e.g.
					// "it/galnetia/sbd/obj/Blob.class" becomes "Blob".
					entryName = entryName.substring(packageName.length(),entryName.lastIndexOf('.'));
					names.add(entryName);
				}
			}
			jf.close();
		} else {
			// loop through files in classpath; the path is decoded as in the jar branch
			File folder = new File(URLDecoder.decode(packageURL.getFile(), "UTF-8"));
			File[] contenuti = folder.listFiles();
			String entryName;
			for(File actual: contenuti){
				entryName = actual.getName();
				// Subfolders and files without an extension are skipped, as the jar branch skips
				// directory entries.
				if (actual.isDirectory() || entryName.lastIndexOf('.') == -1)
					continue;
				entryName = entryName.substring(0, entryName.lastIndexOf('.'));
				names.add(entryName);
			}
		}

		return names;
	} // metodo getClassNamesFromPackage

	// getViaReflection fornisce un valore da un bean seguendo, un getter alla volta,
	// il percorso di proprietà indicato.
	public static final Object getViaReflection(Object oggetto, String[] path) throws NoSuchMethodException, SecurityException,
			IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		// An empty path returns the object itself.
		for (int i = 0; i < path.length; i++) {
			// A segment "mimeType" becomes "getMimeType". An empty segment fails at charAt(0).
			String nome = "get" + Character.toUpperCase(path[i].charAt(0)) + path[i].substring(1);
			// Only public no-argument getters are found. A null value partway along the path fails
			// on the next getClass().
			Method getter = oggetto.getClass().getMethod(nome, (Class[]) null);
			oggetto = getter.invoke(oggetto, (Object[]) null);
		}
		return oggetto;
	}

	public static final void setViaReflection(Object oggetto, String nomeProprieta, Object valore)
			throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		Method setter = null;
		Class<?>[] tipoArgomenti = new Class<?>[1];
		Object[] argomenti = new Object[1];
		if (oggetto == null)
			throw new IllegalArgumentException("Nessun oggetto da elaborare (l'oggetto è null).");

		// Se questo è un path bisogna recuperare il contenitore (e basta).
		if (nomeProprieta.indexOf('.') != -1) {
			String[] path = nomeProprieta.split("\\.");
			String[] realPath = new String[path.length - 1];
			for (int i = 0; i < realPath.length; i++)
				realPath[i] = path[i];
			oggetto = getViaReflection(oggetto, realPath);
			nomeProprieta = path[path.length - 1];
		}

		// Setter parameter types are tried in this order. The first setter whose invoke succeeds
		// ends the loop. A failing invoke is logged and the next type is tried; if none succeeds,
		// the exception below is thrown.
		Class<?>[] tipi = new Class<?>[] { String.class, int.class, boolean.class, double.class };
		String nomeSetter = "set" + Character.toUpperCase(nomeProprieta.charAt(0)) + nomeProprieta.substring(1);
		for (Class<?> tentativoClasse : tipi) {
			try {
				tipoArgomenti[0] = tentativoClasse;
				setter = oggetto.getClass().getMethod(nomeSetter, tipoArgomenti);
				argomenti[0] = valore;
			} catch (Exception e) {
				setter = null;
			}

			if (setter != null) {
				try {
					setter.invoke(oggetto, argomenti);
					break;
				} catch (Exception e) {
					Logger.getLogger("it.galnetia.debug").throwing("X", "X", e);
					setter = null;
				}
			}
		}

		if (setter == null)
			throw new IllegalArgumentException("Non trovo un setter per la proprietà \"" + nomeProprieta + "\" con parametro \""
					+ valore + "\" di tipo " + (valore == null ? "null" : valore.getClass().getCanonicalName()) + " in " + oggetto.getClass().getName());

	} // fine setViaReflection

	public static String getHttpQueryString(OggettoSBD oggetto) throws Exception {
		ArrayList<String> partiQuery = new ArrayList<>();

		
		DescribedPath[] describedPath = PropertyFinder2.getFieldList( oggetto.getClass() );
		for (DescribedPath dp : describedPath) {
			try {
				// Every value is read as a String. A non-String value or a failing getter throws
				// and is skipped by the empty catch.
				String x = (String)ReflectUtil.getViaReflection(oggetto, dp.getGetterPath().split("\\."));
				if(null!=x && x.length()!=0 ) {
					// Only the value is encoded, as UTF-8: "a b" gives "a+b". Null and empty
					// values add nothing.
					partiQuery.add( dp.getGetterPath()+"="+URLEncoder.encode( x, StandardCharsets.UTF_8.toString() ) );
				}
			}catch(Exception e) {
				;
			}
		}
		
		// With no parts the result is "".
		return String.join("&", partiQuery);
	}

}
