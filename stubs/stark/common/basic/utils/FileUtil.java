// Stand-in for the maker's file helper: new files go under the app's files folder, where the record lists look.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {
    private static long sLastName;

    /** A new file name in folder (such as "/myRecord"), named by time, with the extension given. */
    public static synchronized String generateFilePath(String folder, String ext) {
        String dir = PathUtils.getFilesPathExternalFirst() + folder;
        FileUtils.createOrExistsDir(dir);
        sLastName = Math.max(sLastName + 1, System.currentTimeMillis());
        return dir + "/" + sLastName + ext;
    }
}
