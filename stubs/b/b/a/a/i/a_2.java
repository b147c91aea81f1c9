// thin hand-on to com.github.angads25.filepicker.model.DialogProperties
package b.b.a.a.i;

import java.io.File;

public class a_2 {
    /** selection_mode */
    public int a;
    /** selection_type */
    public int b;
    /** root */
    public File c;
    /** error_dir */
    public File d;
    /** offset */
    public File e;
    /** extensions */
    public String[] f;
}
