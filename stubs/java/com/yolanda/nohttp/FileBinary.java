// Stand-in for NoHttp 1.x (com.yolanda.nohttp.FileBinary): a local file sent as a file part.
package com.yolanda.nohttp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileBinary extends BasicBinary {

    private final File mFile;

    public FileBinary(File file) {
        super(file.getName());
        mFile = file;
    }

    @Override
    protected InputStream getInputStream() throws IOException {
        return new FileInputStream(mFile);
    }
}
