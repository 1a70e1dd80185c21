/*
 * Spring AOP around-advice for every method annotated with Log. It logs the annotation's name and
 * code with the call arguments, runs the method, then logs the return value. Both arguments and
 * result are rendered as fastjson strings.
 */
package com.tormeria.medicarecore.handle;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.medicarecore.handle.annotation.Log;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 记录带@Log注解接口的名称、入参和出参
 */
@Aspect
@Component
public class LogAspect {
    private static final Logger log = LoggerFactory.getLogger(LogAspect.class);

    /**
     * The pointcut binds the annotation instance to the logAnnotation parameter by that name, so
     * name() and code() are read from the method actually being called.
     */
    @Around("@annotation(logAnnotation)")
    public Object around(ProceedingJoinPoint joinPoint, Log logAnnotation) throws Throwable {
        log.info("{}[{}]入参:{}", logAnnotation.name(), logAnnotation.code(), JSONObject.toJSONString(joinPoint.getArgs()));
        // If the target throws, the exception propagates unchanged, and only the input line has
        // been logged.
        Object result = joinPoint.proceed();
        log.info("{}[{}]出参:{}", logAnnotation.name(), logAnnotation.code(), JSONObject.toJSONString(result));
        return result;
    }
}
