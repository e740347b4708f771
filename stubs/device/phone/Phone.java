// Stand-in for the phone, from the command line: runs the app's launcher under Robolectric against the
// backend stand-in, reads commands on standard input and prints the screen after each one.
//   mvn -q test-compile && mvn -q exec:java [< script.txt]
// Commands: screen | tap <id|text> [n] | type <id> <text> | item <list> <n> | long <list> <n> | pull <list> down|up
//   | page <pager> <n> | back | wait <ms> | start <Activity> [key=value...] | push <title> <text> | link <url>
//   | pick <file> | send <text> | net off|on | account qq|wx <uid> <name> | shot <file.png> | quit
package phone;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Phone {
    private static final long LOOK = 500;

    public static void main(String[] args) {
        Result run = JUnitCore.runClasses(Phone.class);
        for (Failure failure : run.getFailures()) System.out.println(failure.getTrace());
        System.exit(run.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Device phone = new Device();
        phone.startApp();
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                switch (words[0]) {
                    case "quit": return;
                    case "screen": break;
                    case "tap": phone.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0); break;
                    case "type": phone.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "item": phone.item(words[1], Integer.parseInt(words[2])); break;
                    case "long": phone.longPress(words[1], Integer.parseInt(words[2])); break;
                    case "pull": phone.pull(words[1], "down".equals(words[2])); break;
                    case "page": phone.page(words[1], Integer.parseInt(words[2])); break;
                    case "net": phone.net("on".equals(words[1])); break;
                    case "send": phone.send(line.trim().substring(4).trim()); break;
                    case "account":
                        String[] uidAndName = words[2].split("\\s+", 2);
                        phone.account(words[1], uidAndName[0], uidAndName[1]);
                        break;
                    case "back": phone.back(); break;
                    case "wait": phone.waitMs(Long.parseLong(words[1])); break;
                    case "start":
                        String[] rest = line.trim().split("\\s+");
                        phone.start(rest[1], Arrays.copyOfRange(rest, 2, rest.length));
                        break;
                    case "push": phone.push(words[1], words.length > 2 ? words[2] : ""); break;
                    case "link": phone.link(words[1]); break;
                    case "pick": phone.pick(new File(words[1])); break;
                    case "shot": phone.shot(new File(words[1])); System.out.println("saved " + words[1]); continue;
                    default: System.out.println("unknown command"); continue;
                }
            } catch (Exception | Error e) {
                System.out.println("! " + e);
            }
            phone.waitMs(LOOK); // a person looks at the screen a moment: what the app posts meanwhile shows
            System.out.print(phone.screen());
        }
    }
}
