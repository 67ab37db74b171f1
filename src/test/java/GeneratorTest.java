/*
 * Runs Generator.main for 50 rows, then reads the tab-separated output and checks the row count,
 * field count and the ranges of three numeric columns.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesRowsInRange() throws Exception {
        File file = new File(folder.getRoot(), "my data.tsv");
        // Taken in seconds before the run, so the upper timestamp bound allows one extra second.
        long now = System.currentTimeMillis() / 1000;
        // The file read below is "my data.tsv", so the test expects the last two arguments to be
        // joined by a space into one path.
        Generator.main(new String[] {"50", folder.getRoot() + "/my", "data.tsv"});

        List<String> rows = Files.readAllLines(file.toPath());
        assertEquals(50, rows.size());
        for (String row : rows) {
            String[] fields = row.split("\t");
            // Only columns 1, 2 and 4 are range-checked.
            assertEquals(5, fields.length);
            int customer = Integer.parseInt(fields[1]);
            int store = Integer.parseInt(fields[2]);
            long timestamp = Long.parseLong(fields[4]);
            assertTrue(customer >= 0 && customer < 500000);
            assertTrue(store >= 0 && store < 20000);
            assertTrue(timestamp >= 1388530800 && timestamp <= now + 1);
        }
    }
}
