package tmtemplate.dto;

import java.io.File;

import tmtemplate.TmTemplate;

/** Directories of the data directory. */
public class DtoUtils {

    /** Makes (if needed) and returns the directory tmp/name, two levels below the data directory. */
    public static String createTmpDir(String name) {
        File d = new File(new File(TmTemplate.getDataVerz(), "tmp"), name);
        d.mkdirs();
        return d.getPath();
    }
}
