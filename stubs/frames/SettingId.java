// Stand-in for gRPC-OkHttp's frame logger settings: the HTTP/2 settings and their ids.
package frames;

public enum SettingId {
    HEADER_TABLE_SIZE(1),
    ENABLE_PUSH(2),
    MAX_CONCURRENT_STREAMS(3),
    INITIAL_WINDOW_SIZE(4),
    MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6);

    public final int id;

    SettingId(int id) {
        this.id = id;
    }
}
