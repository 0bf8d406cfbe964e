/*
 * Builds the single advertising entry that the mixins place at the top of the multiplayer server
 * list, filled from a JSON file in the game's config folder. The constructor writes a default file
 * when none exists, then reads title, context, icon and url from it. The mixins read back only
 * url, which they open in place of a connection. Because the entry is a ServerData subclass, every
 * mixin tells it apart from real servers with an instanceof check.
 */
package me.cynelor.mod.forge.vatbarrel11902forge;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.SharedConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;

public class ServerInfoAD extends ServerData {
    
    /**
     * Read by the join hook; it stays null when reading or parsing fails before the url key, and
     * the hook then opens nothing but still cancels the connect.
     */
    public String url;
    
    public ServerInfoAD(){
        // The host given here is never contacted, because the pinger mixin skips this entry and
        // the join hooks cancel the connection.
        super("广告", "localhost", true);

        // The path is built from the running client instance, so this constructor can only run
        // once the client exists.
        File gameDir = Minecraft.m_91087_().f_91069_;
        File config = new File(gameDir + "/config", "barreladconfig.json");

        // Only a missing file is written; an existing but broken file is left alone, and its parse
        // error is caught below.
        if (!config.exists()) {

            String defaultConfig = """
                    {
                        "title": "我的世界",
                        "context": "我的世界真好玩",
                        "icon": "/9j/4AAQSkZJRgABAQEASABIAAD/2wBDAAYEBQYFBAYGBQYHBwYIChAKCgkJChQODwwQFxQYGBcUFhYaHSUfGhsjHBYWICwgIyYnKSopGR8tMC0oMCUoKSj/2wBDAQcHBwoIChMKChMoGhYaKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCj/wAARCABAAEADASIAAhEBAxEB/8QAHwAAAQUBAQEBAQEAAAAAAAAAAAECAwQFBgcICQoL/8QAtRAAAgEDAwIEAwUFBAQAAAF9AQIDAAQRBRIhMUEGE1FhByJxFDKBkaEII0KxwRVS0fAkM2JyggkKFhcYGRolJicoKSo0NTY3ODk6Q0RFRkdISUpTVFVWV1hZWmNkZWZnaGlqc3R1dnd4eXqDhIWGh4iJipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXGx8jJytLT1NXW19jZ2uHi4+Tl5ufo6erx8vP09fb3+Pn6/8QAHwEAAwEBAQEBAQEBAQAAAAAAAAECAwQFBgcICQoL/8QAtREAAgECBAQDBAcFBAQAAQJ3AAECAxEEBSExBhJBUQdhcRMiMoEIFEKRobHBCSMzUvAVYnLRChYkNOEl8RcYGRomJygpKjU2Nzg5OkNERUZHSElKU1RVVldYWVpjZGVmZ2hpanN0dXZ3eHl6goOEhYaHiImKkpOUlZaXmJmaoqOkpaanqKmqsrO0tba3uLm6wsPExcbHyMnK0tPU1dbX2Nna4uPk5ebn6Onq8vP09fb3+Pn6/9oADAMBAAIRAxEAPwD5WLZGDXcfDXwVL4iknvrqPGm2qM7Z4EjAHj6cf55rha+p/hVGg+D9uUj3SNHIT/tfe9Oa68FTjOpeXQ58TNwhocDr3wVkmsxd+GrsMxGTa3Bx/dGFb6t3/OvJ9Z0XUtFuvs+qWc1rL2Ei4De4PQ/hX2bozqLWFJIdh46Eg/fi9ayPijaWt18NtYMluHkSzDRlgGKt5PGOK6a+Gg7uOhz0sTNNKWp8ckYPNJXrOgeAYrDSFutbiWa6nHELdI15/wDHuKsav8J4LhS+i3TRSltohl+ZSf3QAB6jmUdfSsPqNXlUvwN/rVPmseQcEY70hGOtbPiHw1qnh9kOo25SNzhJAcq3079j+VY5bI561yShKDtJWOiMlJXQNgjI49q+qfhWwHwZtwztgxS5VRjP3up//XXypX1X8K2Zfg3alSqZjl+Y9R978fyrswPxv+upzYv4Udjozp9mtwsk0eSvA5/iT3FVviK2fh1rH7wNmzH3l+Y/uv8APeptJmfyrX94j8r94Z7r6iqXxDkLfDzVcqhP2XGR2xGPSu+otWcEHqjnNed1srb/AElIuBxHkf3uflGK1dPlZ5o83UUh81fvgt/Ha+o/zmsrXpGisrbNx5fA4hXkdevTP5mrWmXeJVLXUT/vFI8xCx+/B6g+nrXQ1eKMupwv7QDMfCekBvLyJx9zb6SeleDV7x8fGJ8K6ZkxnF0oBQAfwP2FeEtgjI/KvExn8U9bC/w0DLivqv4Vjb8G7Y4jX91Kdz8/3u3/ANavlPJxivq34WKf+FO2uIwf3MnzOcKPvf55rTA/G/66kYv4UdLYEiO1Ktbv935cbfTvgfzqh8QCT8PdU/dJ/wAe7/6t84wo9zV6yjkMNuVgSThT8h3HoPQ1kePlK+B9TR4ZEP2eU/Nx2HtXpTW5wQeqKGuMTZ2yxOwOF/1EWf73fgms+O8WN0AmVW38+bbKP7h7ZPar2uZuLK2ULcT4A+WMYA+904P8hWFLcSxfJ595CR/AxPH6j+VdEVdGUnqYPxulSfwhZSK0TEXqgmMMP+Wb+v8ASvEK9j+KUjTeBYC7btuor8xAB/1b9TXjzKRXh45WrNHrYR/ukW9I0+XVNShs4CoklOAW6Cvorw7d3mj+EbbQgsEiRRlDMWbPOc4H4+tfN0NxJDKksLtHKhyrKcEV0lp471uCSMvcLMq9VdfvflXk4h4xO+FmkFelOp8J7mmo30e0C5OFGANi4/ln9ar315q15ZXFpLer9nmRo3RUwGUjBFeY/wDCzpfK/wCQcnmf9dOP5VPD8TU+zjzbB/Ox/Cw215fNm6Xxv7zk+r1F0O4v9Q1C7VYbucN5XAUrwPpjHrUMd3fRrtjuWRfRWYD+deRap4v1a8vXmSc26k5EaAYH6c0ieMdZVcG4VvcoK9enVx0YJOpqRLA191JHpXi6K81zw22nM6FhMJ1kcnOQCMfr614vMjQyPE/3kYqcHPIrWvPEmq3kZWS8cKeqphf5VjfWtVKtJ3rO7O7C0qlKNpu5/9k=",
                        "url": "https://www.baidu.com"
                    }""";

            try {
                // If the write fails, for example because the config folder does not exist, the
                // read below fails too and the entry keeps the empty text set before the try.
                Files.writeString(config.toPath(), defaultConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Set before reading so that an empty component remains if anything in the try throws.
        this.f_105365_ = Component.m_130674_("");
        try {
            // readAllLines and writeString both default to UTF-8, so the Chinese default text
            // survives the round trip.
            List<String> lines = Files.readAllLines(config.toPath());

            String json = String.join("\n", lines);

            JsonObject jo = JsonParser.parseString(json).getAsJsonObject();

            // A missing key makes get return null and throws here; the catch swallows it, and
            // fields assigned before that point keep their values. For example, a file without
            // "icon" sets title and context but leaves url null.
            this.f_105362_ = jo.get("title").getAsString();
            this.f_105365_ = Component.m_130674_(jo.get("context").getAsString());

            // Only an explicit JSON null skips the icon; an absent icon key throws instead.
            if (!jo.get("icon").isJsonNull()) {
                this.m_105383_(jo.get("icon").getAsString());
            }

            this.url = jo.get("url").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These four assignments run even after a failed read; f_105367_ takes the running game's
        // protocol version.
        this.f_105369_ = true;
        this.f_105366_ = 0;
        this.f_105367_ = SharedConstants.m_183709_().getProtocolVersion();
        this.f_105364_ = Component.m_130674_("");

    }
    
}
