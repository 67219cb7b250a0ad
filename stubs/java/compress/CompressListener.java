// Stand-in for the image compression library's listener (package compress), which no registry
// serves: told when a compression starts, of the compressed file(s), or of the error.
package compress;

import java.io.File;

public interface CompressListener {

    void onStart();

    void onSuccess(File file);

    void onSuccess(File[] files);

    void onError(Throwable e);
}
