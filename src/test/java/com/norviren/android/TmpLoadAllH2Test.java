package com.norviren.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TmpLoadAllH2Test {
    @Test
    public void loadAll() throws Exception {
        StringBuilder bad = new StringBuilder();
        for (File f : Files.walk(new File("/work/main/src/main/java/com/norviren").toPath()).map(p -> p.toFile()).filter(f -> f.getName().endsWith(".java")).collect(Collectors.toList())) {
            String name = f.getPath().replace("/work/main/src/main/java/", "").replace(".java", "").replace('/', '.');
            try {
                Class.forName(name, true, getClass().getClassLoader());
            } catch (Throwable t) {
                bad.append(name).append(": ").append(t).append(" / ").append(t.getCause()).append('\n');
            }
        }
        System.out.println("LOADRESULT\n" + bad);
    }
}
