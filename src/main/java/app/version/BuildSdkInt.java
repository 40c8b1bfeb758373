/*
 * Reads android.os.Build.VERSION.SDK_INT by reflection once, when the class loads. SDK_INT stays
 * null if the class or field is missing, if the value is not an Integer, or if it is not positive.
 */
package app.version;

public abstract class BuildSdkInt {
	public static final Integer SDK_INT = getSdkInt();

	private static Integer getSdkInt() {
		Integer sdkInt;
		// Catching Throwable turns any reflection failure, such as the class being absent, into a
		// null result instead of a load error.
		try {
			Class<?> versionClass = Class.forName("android.os.Build$VERSION");
			Object object = versionClass.getField("SDK_INT").get(null);

			if (object instanceof Integer)
				sdkInt = (Integer) object;
			else sdkInt = null;
		} catch (Throwable t) {
			sdkInt = null;
		}

		if (sdkInt != null && sdkInt > 0)
			return sdkInt;
		else return null;
	}
}
