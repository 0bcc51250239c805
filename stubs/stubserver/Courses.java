// Part of the stand-in for the app's own server: the courses the signed-in user holds and what the
// user has learnt. A course is held when one of the user's course orders is paid (payStatus 1): its
// page and its episodes then read as bought, and my courses are the courses held. An episode plays
// when it is free, or its course is free or held: the play authorization names the episode's video,
// as the video service's would (the player stand-in decodes no video). The user's learning records
// (the seed kind "studies": minutes on a day, on an episode or a live, and the progress reached)
// give the study totals and the last seven days, the courses and lives learnt, newest first, and
// each episode's and course's progress; deleting a course's learning record drops its records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Courses {

    private final Records records;

    Courses(Records records) {
        this.records = records;
    }

    /** The computed answer for a request, or null when the path is answered from the records. */
    JsonElement answer(String path, Map<String, String> params, JsonObject me) {
        if (path.matches("/media/coursePlay/\\d+/playAuth")) return playAuth(params.get("subCourseId"), me);
        if (path.equals("/media/media/studyInfo") && me != null) return studyInfo(me);
        if (path.equals("/media/media/deleteCourseStudyRecord") && me != null) {
            int before = studies(me).size();
            for (JsonObject r : studies(me)) {
                if (Records.text(r, "courseId").equals(params.get("seriesId"))) records.delete("studies", Map.of("id", Records.text(r, "id")));
            }
            return new JsonPrimitive(studies(me).size() < before);
        }
        return null;
    }

    /** A reply from the records with what the user holds and has learnt put in. */
    JsonElement amend(String path, Map<String, String> params, JsonElement data, JsonObject me) {
        if (data == null || !data.isJsonObject() && !data.isJsonArray()) return data;
        if (path.equals("/media/coursePlay/getCourseDetail") && data.isJsonObject()) {
            data.getAsJsonObject().addProperty("isBuy", held(me, params.get("courseId")) ? 1 : 0);
        } else if (path.equals("/media/coursePlay/getSubCourseList") && data.isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject sub = e.getAsJsonObject();
                sub.addProperty("isBuy", held(me, Records.text(sub, "courseId")) ? 1 : 0);
                sub.addProperty("studyProgress", progress(me, Records.text(sub, "id")));
            }
        } else if (path.equals("/media/coursePlay/getMyCourseList") && data.isJsonObject()) {
            List<String> mine = new ArrayList<>();
            for (JsonObject o : records.all("orders:courses")) {
                if (held(me, Records.text(o, "courseId")) && !mine.contains(Records.text(o, "courseId"))) mine.add(Records.text(o, "courseId"));
            }
            keep(data.getAsJsonObject(), mine);
        } else if (path.matches("/media/(coursePlay|livePlay)/\\d+/getMyLearn(CourseList|LivePage)") && data.isJsonObject() && me != null) {
            // the courses (or lives) of my learning records, the latest learnt first
            String by = path.contains("Course") ? "courseId" : "liveId";
            List<JsonObject> mine = studies(me);
            mine.sort((a, b) -> Long.compare(b.get("studyDate").getAsLong(), a.get("studyDate").getAsLong()));
            List<String> learnt = new ArrayList<>();
            for (JsonObject r : mine) {
                if (r.has(by) && !learnt.contains(Records.text(r, by))) learnt.add(Records.text(r, by));
            }
            keep(data.getAsJsonObject(), learnt);
            for (JsonElement c : by.equals("courseId") && data.getAsJsonObject().has("datas") ? data.getAsJsonObject().getAsJsonArray("datas") : new JsonArray()) {
                c.getAsJsonObject().addProperty("studyProgress", courseProgress(me, Records.text(c.getAsJsonObject(), "id")));
            }
        }
        return data;
    }

    /** True when the user has a paid order of the course. */
    private boolean held(JsonObject me, String courseId) {
        for (JsonObject o : me == null ? new ArrayList<JsonObject>() : records.all("orders:courses")) {
            if (Records.text(o, "userId").equals(Records.text(me, "userId")) && Records.text(o, "courseId").equals(courseId)
                    && Records.text(o, "payStatus").equals("1")) return true;
        }
        return false;
    }

    /** Keeps in a page's lists the records with these ids, in this order. */
    private static void keep(JsonObject page, List<String> ids) {
        for (String list : new String[] {"datas", "rows"}) {
            JsonArray kept = new JsonArray();
            for (String id : ids) {
                for (JsonElement e : page.has(list) ? page.getAsJsonArray(list) : new JsonArray()) {
                    if (Records.text(e.getAsJsonObject(), "id").equals(id)) kept.add(e);
                }
            }
            if (page.has(list)) page.add(list, kept);
            if (page.has("count")) page.addProperty("count", kept.size());
        }
    }

    private List<JsonObject> studies(JsonObject me) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : records.all("studies")) {
            if (Records.text(r, "userId").equals(Records.text(me, "userId"))) mine.add(r);
        }
        return mine;
    }

    /** The furthest the user got in an episode, in percent. */
    private int progress(JsonObject me, String subCourseId) {
        int best = 0;
        for (JsonObject r : me == null ? new ArrayList<JsonObject>() : studies(me)) {
            if (Records.text(r, "subCourseId").equals(subCourseId) && r.has("progress")) best = Math.max(best, r.get("progress").getAsInt());
        }
        return best;
    }

    /** A course's progress: its episodes' progress, averaged over all its episodes. */
    private int courseProgress(JsonObject me, String courseId) {
        int sum = 0;
        int episodes = 0;
        for (JsonObject sub : records.all("subCourses")) {
            if (!Records.text(sub, "courseId").equals(courseId)) continue;
            episodes++;
            sum += progress(me, Records.text(sub, "id"));
        }
        return episodes == 0 ? 0 : sum / episodes;
    }

    private JsonElement playAuth(String subCourseId, JsonObject me) {
        for (JsonObject sub : records.all("subCourses")) {
            if (!Records.text(sub, "id").equals(subCourseId)) continue;
            JsonObject course = null;
            for (JsonObject c : records.all("courses")) {
                if (Records.text(c, "id").equals(Records.text(sub, "courseId"))) course = c;
            }
            boolean free = Records.text(sub, "isFree").equals("1") || course != null && Records.text(course, "isFree").equals("1");
            if (me == null || !free && !held(me, Records.text(sub, "courseId"))) return JsonNull.INSTANCE;
            JsonObject meta = new JsonObject();
            meta.add("videoId", sub.get("videoId"));
            meta.add("title", sub.get("title"));
            meta.add("duration", sub.get("duration"));
            if (course != null) meta.add("coverURL", course.get("cover"));
            JsonObject auth = new JsonObject();
            auth.addProperty("playAuth", "play:" + Records.text(sub, "videoId") + ":" + Records.text(me, "userId"));
            auth.add("videoMeta", meta);
            JsonObject out = new JsonObject();
            out.add("PlayAuthResponse", auth);
            return out;
        }
        return JsonNull.INSTANCE;
    }

    /**
     * The user's totals: minutes, days learnt, courses learnt; the last seven days' minutes (today
     * last), their sum and daily average.
     */
    private JsonObject studyInfo(JsonObject me) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        int all = 0;
        Set<LocalDate> days = new HashSet<>();
        Set<String> courses = new HashSet<>();
        int[] week = new int[7];
        for (JsonObject r : studies(me)) {
            int minutes = r.get("studyMinutes").getAsInt();
            LocalDate day = Instant.ofEpochMilli(r.get("studyDate").getAsLong()).atZone(zone).toLocalDate();
            all += minutes;
            days.add(day);
            if (r.has("courseId")) courses.add(Records.text(r, "courseId"));
            long ago = today.toEpochDay() - day.toEpochDay();
            if (ago >= 0 && ago < 7) week[6 - (int) ago] += minutes;
        }
        JsonArray perDay = new JsonArray();
        int sevenDays = 0;
        for (int i = 0; i < 7; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("studyDate", today.minusDays(6 - i).format(DateTimeFormatter.ofPattern("MM-dd")));
            d.addProperty("studyMinutes", week[i]);
            perDay.add(d);
            sevenDays += week[i];
        }
        JsonObject out = new JsonObject();
        out.addProperty("allStudyMinutes", all);
        out.addProperty("insistStudyDays", days.size());
        out.addProperty("studyCourseNum", courses.size());
        out.add("studyCourseTimeForDays", perDay);
        out.addProperty("studyTimeForSevenDay", sevenDays);
        out.addProperty("averageStudyTime", sevenDays / 7);
        out.add("avatar", me.get("avatar"));
        return out;
    }
}
