/*
 * The owner a ResumableFrame resumes: resume(argument, frame) continues the suspended function with
 * the frame that holds its saved state and result.
 */
package unnamed;

public interface ResumeHandler {
    Object resume(Object argument, Object frame);
}
