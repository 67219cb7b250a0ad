/*
 * Declares task operations keyed by userId: create, update, start, pause, resume, cancel, close,
 * assign, progress report, completion, and flag or status toggles. It also holds ten int constants
 * in three runs.
 */
package app.presenter;

public interface TaskApi {

     /**
      * The runs restart at 1: TYPE_1 to TYPE_3, TYPE_4 to TYPE_7, and TYPE_8 to TYPE_10. Equal
      * values from different runs cannot be case labels in one switch.
      */
     int TYPE_1 = 1;
     int TYPE_2 = 2;

     int TYPE_3 = 3;
     int TYPE_4 = 1;
     int TYPE_5 = 2;
     int TYPE_6 = 3;
     int TYPE_7 = 4;

     int TYPE_8 = 1;
     int TYPE_9 = 2;
     int TYPE_10 = 3;

    void createTask(String userId, int taskId, String name, int status);

    void updateTask(String userId, String name);

    void setTaskFlag(String userId, int flag, boolean enabled);

    void cancelTask(String userId);

    void createTaskDetail(String userId, int status, String title, String remark, String targetUserId);

    void reportTaskProgress(String userId, String targetUserId, String name, int progress);

    void completeTask(String userId, String targetUserId, String remark, String name);

    void assignTask(String userId, String targetUserId, String name);

    void setTaskStatus(String userId, int status, boolean enabled);

    void startTask(String userId);

    void resumeTask(String userId);

    void pauseTask(String userId);

    void closeTask(String userId);
}
