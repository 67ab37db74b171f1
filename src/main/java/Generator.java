/*
 * Writes a tab-separated file of random transaction rows, taking the row count and the output path
 * from the command line. Each row holds a transaction id, customer, store, amount and a timestamp
 * between a fixed start time and now. One Mersenne Twister source feeds both the uniform draws and
 * the exponential amounts.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import org.uncommons.maths.random.ExponentialGenerator;
import org.uncommons.maths.random.MersenneTwisterRNG;

public class Generator {

    private static final int EARLIEST_TIME = 1388530800; // Unix time in seconds
    private static final String DELIMITER = "\t";

    public static void main(String[] args) throws IOException {
        int num_items = 0;
        String path = "";
        if (args.length >= 2) {
            num_items = Integer.parseInt(args[0]);
            for (int i = 1; i < args.length; i++) {
                // Remaining arguments are joined with single spaces, so a file name split at spaces
                // comes back whole.
                path += (i > 1 ? " " : "") + args[i];
            }
        } else {
            System.out.println("Usage: java Generator <number of items> <filename>");
            System.exit(0);
        }

        BufferedWriter writer = new BufferedWriter(new FileWriter(path));
        
        // Seconds from EARLIEST_TIME to now; timestamps spread uniformly over this span.
        long offset = System.currentTimeMillis()/1000 - EARLIEST_TIME;
        MersenneTwisterRNG rng = new MersenneTwisterRNG();
        // Rate 0.15 gives a mean near 6.67, so amounts scaled by 1000 average about 6667.
        ExponentialGenerator exp_amount = new ExponentialGenerator(0.15, rng);

        long transaction;
        int customer, store, amount;
        long timestamp;

        for (int i = 0; i < num_items; i++) {
            transaction = Math.abs(rng.nextLong());
            // nextDouble lies in [0,1), so customer spans 0 to 499999 and store 0 to 19999.
            customer = (int) Math.abs(rng.nextDouble() * 500000);
            store = (int) Math.abs(rng.nextDouble() * 20000);
            amount = (int) Math.abs(exp_amount.nextValue() * 1000);
            timestamp = (long) (EARLIEST_TIME + Math.abs(rng.nextDouble() * offset));

            writer.write(transaction + DELIMITER + customer + DELIMITER + store + DELIMITER + amount + DELIMITER + timestamp + "\n");
            // Fires at i = 0, 1000000, 2000000 and so on, so the first report shows 0.
            if (i % 1000000 == 0) {
                System.out.printf("Generated %d mio items so far\n", i/1000000);
            }
        }

        writer.flush();
        writer.close();
    }
}
